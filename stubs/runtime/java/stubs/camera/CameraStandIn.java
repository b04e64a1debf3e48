/*
 * Stand-in for the device's camera: the camera whose preview frames the app shows and reads
 * barcodes from. Its frames come from an image file that the start harness names (show), as if
 * that image were held in front of the lens. Main code: the framework's camera control
 * (WDChampCamera) opens it while its view is on screen and receives each frame.
 */
package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class CameraStandIn {
	/** What receives the camera's frames. */
	public interface Receiver {
		void onFrame(Bitmap frame);
	}

	private static Receiver receiver;

	private CameraStandIn() {}

	/** Opens the camera for r; a later one takes it over. */
	public static synchronized void open(Receiver r) { receiver = r; }

	/** Closes the camera if r holds it. */
	public static synchronized void close(Receiver r) { if (receiver == r) receiver = null; }

	/** Shows the image in the file to the camera: the open camera gets it as a frame; false if no camera is open. */
	public static boolean show(String file) throws java.io.IOException {
		Receiver r;
		synchronized (CameraStandIn.class) { r = receiver; }
		if (r == null) return false;
		Bitmap frame;
		try (java.io.InputStream in = new java.io.FileInputStream(file)) { frame = BitmapFactory.decodeStream(in); }
		if (frame == null) throw new IllegalArgumentException("not an image: " + file);
		r.onFrame(frame);
		return true;
	}
}
