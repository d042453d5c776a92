package cn.selnorex.server.mode.menstrual;

import java.util.List;

/**
 * Tree of symptom attributes; children nest the same type, with proParentId pointing to the
 * parent.
 */
@Deprecated
public class MenstrualSymptomAttrs {

	/**
	 proId	Int	属性列表ID[1~]
	 proKey	String	属性key
	 proDesc	String	属性描述
	 proParentId	Int	上级ID[1~]
	 iconUrl	String	图标地址
	 value	String	属性的数值(json存储)
	 version	String	版本
	 children	List	子节点集
	 */

	public int proId;
	public String proKey;
	public String proDesc;
	public int proParentId;
	public String iconUrl;
	public String value;
	public String version;

	public List<MenstrualSymptomAttrs> children;
}
