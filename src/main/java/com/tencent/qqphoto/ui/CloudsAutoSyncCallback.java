/*
 * Binder for CloudsAutoSyncService that lets clients read progress counters, register or
 * unregister SyncCallback listeners, and start or stop syncing. Each method reads or changes the
 * service's fields directly.
 */
package com.tencent.qqphoto.ui;

final class CloudsAutoSyncCallback extends SyncBinder
{
    private final CloudsAutoSyncService service;

    CloudsAutoSyncCallback(CloudsAutoSyncService service)
    {
        this.service = service;
    }

    @Override
    public final int getStateA()
    {
        // A 1-based position: with batchOffset 5 and a current item whose uploadState is 2 it
        // returns 8; with no current item it returns 1.
        return (null != service.currentItem) ? (service.batchOffset + service.currentItem.uploadState + 1) : 1;
    }

    @Override
    public final int getStateB()
    {
        return (null != service.currentItem) ? (service.currentItem.progress) : 0;
    }

    @Override
    public final int getStateC()
    {
        return service.totalCount;
    }

    @Override
    public final int getStateD()
    {
        return service.successCount;
    }

    @Override
    public final boolean isRunning()
    {
        return service.syncRunning;
    }

    @Override
    public final void unregisterCallback(SyncCallback callback)
    {
        // Null callbacks are ignored rather than passed to the callback list.
        if (null != callback)
            service.callbacks.unregister(callback);
    }

    @Override
    public final void startSync()
    {
        // Setting isMediaMounted first makes CloudsAutoSyncScanTask upload without its 10-second
        // delay, or notify when it finds nothing new.
        service.isMediaMounted = true;
        CloudsAutoSyncService.startCheckIfIdle(service);
    }

    @Override
    public final void registerCallback(SyncCallback callback)
    {
        if (null != callback)
            service.callbacks.register(callback);
    }

    @Override
    public final void stopSync()
    {
        CloudsAutoSyncService.broadcastSyncStateRefreshed(service);
    }

    @Override
    public final void clearState()
    {
        // requestStop runs before the uploader is stopped; the uploader call is skipped when the
        // service has none.
        CloudsAutoSyncService.requestStop(service);
        if (null != service.uploader)
            service.uploader.stop();
    }
}
