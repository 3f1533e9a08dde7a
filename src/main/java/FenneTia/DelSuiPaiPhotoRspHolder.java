/*
 * Mutable box exposing one DelSuiPaiPhotoRsp through its public value field.
 */
package FenneTia;

public final class DelSuiPaiPhotoRspHolder {

    public DelSuiPaiPhotoRspHolder(){
    }

    public DelSuiPaiPhotoRspHolder(DelSuiPaiPhotoRsp value){
        this.value = value;
    }

    public DelSuiPaiPhotoRsp value;
}
