/*
 * Mutable box around one TPengyouInfo; value stays null until set.
 */
package FenneTia;

public final class TPengyouInfoHolder {

    public TPengyouInfoHolder(){
    }

    public TPengyouInfoHolder(TPengyouInfo value){
        this.value = value;
    }

    public TPengyouInfo value;

}
