/*
 * Mutable box exposing one QpaiGetUploadAlbumIdByNameReq through value, so a callee can hand a
 * request back.
 */
package FenneTia;

public final class QpaiGetUploadAlbumIdByNameReqHolder
{

    public QpaiGetUploadAlbumIdByNameReqHolder()
    {
    }

    public QpaiGetUploadAlbumIdByNameReqHolder(QpaiGetUploadAlbumIdByNameReq qpaigetuploadalbumidbynamereq)
    {
        value = qpaigetuploadalbumidbynamereq;
    }

    public QpaiGetUploadAlbumIdByNameReq value;
}
