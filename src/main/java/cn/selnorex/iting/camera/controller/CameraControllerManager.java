package cn.selnorex.iting.camera.controller;

/**
 * MainUI shows the camera switch button only when this reports more than one camera.
 */
public abstract class CameraControllerManager {
	/**
	 * 是否为前置摄像头
	 * @param cameraId 摄像头id
	 * @return true：是前置摄像头
	 */
	public abstract boolean isFrontFacing(int cameraId);

	/**
	 * 获得摄像头数量
	 * @return 摄像头数量
	 */
	public abstract int getNumberOfCameras();
}
