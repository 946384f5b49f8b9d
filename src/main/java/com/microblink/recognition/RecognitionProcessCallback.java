package com.microblink.recognition;

import com.microblink.geometry.Rectangle;
import com.microblink.image.Image;
import com.microblink.results.ocr.OcrResult;

/**
 * Reports the stages of a recognition run: detection starting, a detected form or a failed
 * detection, then recognition starting and finishing. Between images, it is also asked whether to
 * stop, whether an image should be delivered, and whether to display OCR results. The scanning
 * region is given in relative coordinates from (0,0) to (1,1), not in pixels. dispose releases
 * native-side resources.
 */
public interface RecognitionProcessCallback {

	/**
	 * Callback informing receiver that checking of image quality has started
	 */
	public void onDetectionStarted();
	
	/**
	 * Callback which informs the receiver that the form was detected on image
	 * 
	 * @param coordinates
	 *            array of floats representing coordinates of the quadrangle
	 *            around detected form
	 * @param receivedImageWidth
	 *            width of the image where form was detected
	 * @param receivedImageHeight
	 *            height of the image where form was detected
	 * @return boolean - result of handling the detected form
	 */
	public boolean onDetectedForm(float[] coordinates, int receivedImageWidth, int receivedImageHeight);
	
	/**
	 * Callback which informs the receiver that the form detection failed.
	 */
	public void onDetectionFailed();
	
	/**
	 * Callback informing receiver that recognition has started
	 */
	public void onRecognitionStarted();
	
	/**
	 * Callback informing receiver that recognition has finished
	 * 
	 * @param wasSuccessful
	 *            true if recognition was successful, false otherwise
	 */
	public void onRecognitionFinished(boolean wasSuccessful);
	
	/**
	 * Cleans up resources allocated on native side
	 */
	public void dispose();
	
	/**
	 * Sets the new scanning region. Coordinates are relative where top-left of image is 0,0 and
	 * bottom-right of image is (1, 1).
	 * 
	 * @param srcR scanning region to be set
	 */
	public void setScanningRegion( Rectangle srcR );
	
	/**
	 * Checks should recognition be stopped before the next image is recognized.
	 * 
	 * @return if recognition be stopped before the next image is recognized.
	 */
	public boolean shouldRecognitionStop();
	
	/**
	 * Pauses or resumes recognition.
	 * 
	 * @param paused true to pause, false to resume
	 */
	public void setPaused( boolean paused );
	
	/**
	 * requests displaying OCR result
	 */
	public void onDisplayOcrResult(OcrResult ocrResult);
	
	/**
	 * Checks if user accepted an image that has to be delivered to native code
	 */
	public boolean isImageCallbackAvailable();

	/**
	 * called when an image is processed
	 * @param image the processed image
	 */
	public void onImageAvailable(Image image);
}
