/*
 * Plain mutable bean holding a banner's text, a package name and an image string, read and written
 * only through its getters and setters.
 */
package addons.mcpe.minecraft.model;

public class PlayMarketBanner {
    /**
     * The package value lives in mPackage but is exposed as getPackage and setPackage.
     */
    String text, mPackage, image;

    /**
     * The empty constructor leaves all three strings null.
     */
    public PlayMarketBanner() {

    }

    public PlayMarketBanner(String text, String aPackage, String image) {
        this.text = text;
        mPackage = aPackage;
        this.image = image;
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPackage() {
        return mPackage;
    }

    public void setPackage(String mPackage) {
        this.mPackage = mPackage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
