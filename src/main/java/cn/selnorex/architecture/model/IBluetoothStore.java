package cn.selnorex.architecture.model;

/**
 * 蓝牙数据仓库; each module's store extends it with the commands it needs.
 */
public interface IBluetoothStore
{
}
