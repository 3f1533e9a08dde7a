package com.talvetro.tencent.qpai.filter;

/**
 * 滤镜结构体
 *
 */
public class GFilterConfigStruct {
	/**
	 * Filled by GFilterConfig.add; name is the key used for lookup.
	 */
	public int 		fid;		//滤镜编号
	public int 		methodID;	//处理方法id
	public String   name;		//滤镜名
	public String   icon;		//滤镜Icon名
    public String   maskSchema; //滤镜中间图层处理方案
    public int      maskCount;  //滤镜mask数量
}
