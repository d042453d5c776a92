/*
 * Loads the bundled watch face definitions from XML under an assets folder and hands them to a
 * WatchFaceManager. A top-level config.xml lists system, personal and custom faces. Each personal
 * face and the custom face is then re-read from its own folder's watch_face.xml, and each editable
 * group in it is replaced by the component list from a per-group XML file. All three parsers share
 * one XmlParseContext, so its paths are set just before each parse call.
 */
package cn.selnorex.watchface;

import android.text.TextUtils;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.cache.data.WatchFaceComponentMode;
import cn.selnorex.watchface.cache.data.WatchFaceMode;
import cn.selnorex.watchface.type.ComponentType;
import cn.selnorex.watchface.xml.XmlParseContext;
import cn.selnorex.watchface.xml.local.ComponentListParser;
import cn.selnorex.watchface.xml.local.ConfigParser;
import cn.selnorex.watchface.xml.local.WatchFaceParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WatchFaceLocalConfig {

	private              XmlParseContext xmlParseContext;
	private              ConfigParser    mWatchFaceConfigParser;
	private              WatchFaceParser mWatchFaceParserImpl;
	private              ComponentListParser mComponentListParserImpl;

	public WatchFaceLocalConfig(XmlParseContext xmlParseContext) {
		this.xmlParseContext = xmlParseContext;
		this.mWatchFaceConfigParser = new ConfigParser(xmlParseContext);
		this.mWatchFaceParserImpl = new WatchFaceParser(xmlParseContext);
		this.mComponentListParserImpl = new ComponentListParser(xmlParseContext);
	}

	public void initWatchFaceConfig(WatchFaceManager watchFaceInterface, String assetsXmlPath) throws PresenterException {
		// An empty or null path falls back to the default folder.
		assetsXmlPath = TextUtils.isEmpty(assetsXmlPath) ? "watchface/t51" : assetsXmlPath;
		xmlParseContext.setCurrentPath(assetsXmlPath);
		xmlParseContext.setXmlPath(assetsXmlPath + (File.separator + "config.xml"));
		// The getters below read what this parse produced, so it must run first.
		mWatchFaceConfigParser.parse();
		List<WatchFaceMode>  personalWatchFaceModes      = mWatchFaceConfigParser.getPersonalWatchFaceModes();
		List<WatchFaceMode>  realPersonalWatchFaceModes = new ArrayList<>();
		for (WatchFaceMode personalWatchFaceMode : personalWatchFaceModes) {
			WatchFaceMode realPersonalWatchFaceMode = this.parseRealWatchFace(xmlParseContext, assetsXmlPath, personalWatchFaceMode);
			realPersonalWatchFaceModes.add(realPersonalWatchFaceMode);
		}
		WatchFaceMode customWatchFaceMode = mWatchFaceConfigParser.getCustomWatchFaceMode();
		WatchFaceMode realCustomWatchFaceMode = parseRealWatchFace(xmlParseContext, assetsXmlPath, customWatchFaceMode);
		// System faces are passed on as listed in config.xml, without the per-folder parsing.
		watchFaceInterface.initSystemWatchFace(mWatchFaceConfigParser.getSysWatchFaceModes());
		watchFaceInterface.initPersonalWatchFace(realPersonalWatchFaceModes);
		watchFaceInterface.initCustomWatchFace(realCustomWatchFaceMode);
	}

	private WatchFaceMode parseRealWatchFace(XmlParseContext xmlParseContext, String assetsXmlPath, WatchFaceMode
			watchFaceMode) throws PresenterException {
		WatchFaceMode realWatchFaceMode;
		String watchFaceName = watchFaceMode.getName();
		// For assets path watchface/t51 and a face named demo, the folder is watchface/t51/demo
		// and the XML is watchface/t51/demo/watch_face.xml with Android's / separator.
		String currentPath = assetsXmlPath + (File.separator + watchFaceName);
		String xmlPath = currentPath + (File.separator + "watch_face.xml");
		xmlParseContext.setCurrentPath(currentPath);
		xmlParseContext.setXmlPath(xmlPath);
		mWatchFaceParserImpl.parse();
		realWatchFaceMode = mWatchFaceParserImpl.getParsedResult();
		Integer[] editTypeArray = realWatchFaceMode.getEditTypeArray();
		for (int groupType : editTypeArray) {
			String groupName = ComponentType.getComponentName(groupType);
			// A group whose name is ABC reads watch_face_abc.xml from the same face folder.
			String componentXmlPath = currentPath + (File.separator + "watch_face_" + groupName.toLowerCase() + ".xml");
			// The group's first entry from watch_face.xml is attached to each component parsed for
			// that group, and that parsed list then replaces the group's entry in the map.
			WatchFaceComponentMode watchFaceMainComponentMode = realWatchFaceMode.getGroupListMap().get(groupType).get(0);
			List<WatchFaceComponentMode> subWatchFaceMainComponentModes = parseEditComponent(xmlParseContext,
					watchFaceMainComponentMode, componentXmlPath);
			realWatchFaceMode.getGroupListMap().put(groupType, subWatchFaceMainComponentModes);
		}
		return realWatchFaceMode;
	}

	private List<WatchFaceComponentMode> parseEditComponent(XmlParseContext xmlParseContext, WatchFaceComponentMode
			watchFaceMainComponentMode, String xmlPath) throws PresenterException {
		// Only the XML path changes; the current path stays at the face folder set by
		// parseRealWatchFace.
		xmlParseContext.setXmlPath(xmlPath);
		mComponentListParserImpl.parse();
		List<WatchFaceComponentMode> watchFaceComponentModes = mComponentListParserImpl.getParsedResult();
		for (WatchFaceComponentMode watchFaceComponentMode : watchFaceComponentModes) {
			watchFaceComponentMode.attach(watchFaceMainComponentMode);
		}
		return watchFaceComponentModes;
	}
}
