/*
 * Writes a string to a new file named by the current millisecond time plus a suffix, creating the
 * directory first.
 */
package cn.selnorex.watchface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LogUtils {
	
	/**
	 * 写日志
	 * @param desPath 文件存放的路径
	 * @param format 文件名格式
	 * @param log 内容
	 */
	public static void write(String desPath, String format, String log) throws IOException{
		File dir = new File(desPath);
		// Gives up silently, writing nothing, if the directory can't be made.
		if(!dir.exists() && !dir.mkdirs()){
			return;
		}
		File logFile = new File(desPath + File.separator + System.currentTimeMillis() + format);
		if(logFile.exists() || logFile.createNewFile()){
			FileOutputStream writer = new FileOutputStream(logFile);
			writer.write(log.getBytes());
			writer.flush();
			writer.close();
		}
	}
	
}
