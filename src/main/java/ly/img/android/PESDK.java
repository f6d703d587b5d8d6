package ly.img.android;

/**
 * The photo editor's entry point; it shares the app Context that {@link IMGLY#initSDK} was given.
 */
public class PESDK extends IMGLY {
}
