package cn.selnorex.architecture.model;

/**
 * 远程仓库; each module's store extends it with its own network service.
 */
public interface IRemoteStore
{
    /**
     * The account whose data the remote calls read and write.
     */
    String getAccountId();
}
