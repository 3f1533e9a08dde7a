package com.talvetro.tencent.qpai.filter;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 每个滤镜都是一个对象
 */
public class GFilterConfig {
	private static final String TAG = "GFilterConfig";

	/**
	 * Holds GFilterConfigStruct entries in the order they were added; the list is untyped, so
	 * readers cast each entry.
	 */
	private ArrayList mFilterConfig;
	/**
	 * 滤镜配置对象
	 */
	public GFilterConfig() {
		mFilterConfig = new ArrayList();
	}

	/**
	 * 将读取到的滤镜参数添加到 mFilterConfig List
	 * @param fid  f 唯一标识
	 * @param methodID 处理方法
	 * @param name  滤镜名
	 * @param icon  滤镜icon名
	 * @param maskSchema 蒙版方案
	 * @param maskCount  蒙版层数
	 */
	public void add(int fid,int methodID,String name,String icon,String maskSchema,int maskCount) {
		// Duplicate names are kept; getConfigByName returns the first one added.
		GFilterConfigStruct conf = new GFilterConfigStruct();
		conf.fid = fid;
		conf.methodID = methodID;
		conf.name = name;
		conf.icon = icon;
		conf.maskSchema = maskSchema;
		conf.maskCount = maskCount;
		mFilterConfig.add(conf);
	}
	
	/**
	 * 根据滤镜名查找并返回滤镜参数配置对象
	 * @param FilterName
	 * @return
	 */
	public GFilterConfigStruct  getConfigByName(String FilterName){
		if(mFilterConfig.size()  > 0){
			Iterator itr = mFilterConfig.iterator();
			GFilterConfigStruct item;
			while( itr.hasNext() ){
				item = (GFilterConfigStruct) itr.next();
				// Every entry needs a non-null name, since equals is called on it. Returns null
				// when nothing matches or the list is empty.
				if(item.name.equals(FilterName)){
					return item;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * 获取滤镜参数列表
	 * @return
	 */
	public ArrayList getFilterConfig(){
		// Returns the live list, so changes made by the caller show up here.
		return mFilterConfig;
	}
	
	public void printInfo(){
		if(mFilterConfig.size()  > 0){
			Iterator itr = mFilterConfig.iterator();
			GFilterConfigStruct item;
			while( itr.hasNext() ){
				item = (GFilterConfigStruct) itr.next();
			}
		}
	}
}
