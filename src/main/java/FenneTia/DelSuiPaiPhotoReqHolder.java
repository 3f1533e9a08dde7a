/*
 * Mutable box exposing one DelSuiPaiPhotoReq through its public value field.
 */
package FenneTia;

public final class DelSuiPaiPhotoReqHolder {

    public DelSuiPaiPhotoReqHolder(){
    }

    public DelSuiPaiPhotoReqHolder(DelSuiPaiPhotoReq value){
        this.value = value;
    }

    public DelSuiPaiPhotoReq value;
}
