package cn.selnorex.architecture.model;

/**
 * 数据库仓库; each module's store extends it with its own tables.
 */
public interface IDBStore
{
}
