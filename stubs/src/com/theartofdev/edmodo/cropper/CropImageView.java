// Stands in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper): only the
// guidelines setting the app passes.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines { ON }
}
