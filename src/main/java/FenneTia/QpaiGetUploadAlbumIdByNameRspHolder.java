/*
 * Mutable box exposing one QpaiGetUploadAlbumIdByNameRsp through value, so a callee can hand a
 * response back.
 */
package FenneTia;

public final class QpaiGetUploadAlbumIdByNameRspHolder
{

    public QpaiGetUploadAlbumIdByNameRspHolder()
    {
    }

    public QpaiGetUploadAlbumIdByNameRspHolder(QpaiGetUploadAlbumIdByNameRsp qpaigetuploadalbumidbynamersp)
    {
        value = qpaigetuploadalbumidbynamersp;
    }

    public QpaiGetUploadAlbumIdByNameRsp value;
}
