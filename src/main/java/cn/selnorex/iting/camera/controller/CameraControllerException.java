package cn.selnorex.iting.camera.controller;

/** Used to indicate an error in the Camera API.
 */
public class CameraControllerException extends Exception {
	/**
	 * Fixed so serialized instances stay compatible with this class's form.
	 */
	private static final long serialVersionUID = 7904697847749213106L;
}
