/*
 * Mutable box whose public value field a callee can replace for the caller to see.
 */
package FenneTia;

public final class CheckFileExsitResultHolder {

    public CheckFileExsitResultHolder(){
    }

    public CheckFileExsitResultHolder(CheckFileExsitResult value){
        this.value = value;
    }

    public CheckFileExsitResult value;
}
