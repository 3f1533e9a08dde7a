package com.tencent.qphone.base;

import android.content.Context;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;

/**
 * MSF下属子框架业务标准接口类
 * @see BaseSubService
 */
public interface SmartService {

	/**
	 * Returns the context stored by setSmartContext. In BaseSubService this is null until that
	 * setter is called; it is not the Service itself.
	 */
	public Context getSmartContext();

	/**
	 * 获取子框架名称
	 * @return 子框架名称，即协议服务名
	 */
	public String getSubServiceName();
	
	/**
	 * 获取版本
	 * @return
	 */
	public int getVersion();
	
	/**
	 * 服务创建时被调用，如果需要可重载此接口
	 */
	public void onCreateService();

	/**
	 * 来自APP的单向请求，这是MSF框架异步的请求服务接口
	 * @param toMsg APP的请求包
	 */
	public void onToServiceMsg(ToServiceMsg toMsg);

	/**
	 * 来自APP的同步请求，这是MSF框架同步请求服务接口
	 * @param toMsg APP的请求包
	 * @return 返回应答包
	 */
	public FromServiceMsg onSyncRespMsg(ToServiceMsg toMsg);

	/**
	 * 设置子框架使用的Context
	 * @param context
	 */
	public void setSmartContext(Context context);

	/**
	 * 设置子框架的名称，即对应的协议服务名
	 * @param ServiceName
	 */
	public void setSubServiceName(String ServiceName);
	
	/**
	 * 设置子框架的版本号
	 * @param version
	 */
	public void setVersion(int version);
}
