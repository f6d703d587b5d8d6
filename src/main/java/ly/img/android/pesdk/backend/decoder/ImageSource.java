/*
 * A Parcelable handle to a drawable resource id that decodes nothing until getBitmap is called,
 * and then uses the app Resources held by IMGLY. Only the id is stored and parcelled, so a source
 * restored from a Parcel decodes the same drawable again.
 */
package ly.img.android.pesdk.backend.decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.IMGLY;

/**
 * An image given by a drawable resource of the app, decoded when its bitmap is asked for.
 */
public class ImageSource implements Parcelable {

    private final int drawableRes;

    /**
     * Private, so instances come only from create or CREATOR.
     */
    private ImageSource(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    /**
     * Resource 0 is accepted and stands for no image.
     */
    public static ImageSource create(int drawableRes) {
        return new ImageSource(drawableRes);
    }

    /**
     * Decodes the drawable through the app's resources; resource 0 gives null.
     */
    public Bitmap getBitmap() {
        // Decodes again on every call; nothing is cached, so each call yields a new Bitmap.
        // IMGLY.initSDK must have run first.
        return drawableRes == 0 ? null : BitmapFactory.decodeResource(IMGLY.getAppResource(), drawableRes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This one int is the whole state, and createFromParcel reads it back as the only value.
        dest.writeInt(drawableRes);
    }

    public static final Parcelable.Creator<ImageSource> CREATOR = new Parcelable.Creator<ImageSource>() {
        @Override
        public ImageSource createFromParcel(Parcel source) {
            return new ImageSource(source.readInt());
        }

        @Override
        public ImageSource[] newArray(int size) {
            return new ImageSource[size];
        }
    };
}
