/*
 * Data record for one listed module entry: name, directory flag and size on disk, marshalled by
 * MemModuleHelper in that order.
 */
package biz.eltatec.DTS.core.TM;

final public class MemModule implements org.omg.CORBA.portable.IDLEntity {
    public String Name;
    public boolean IsDirectory;
    public int SizeOnDisk;
    public MemModule() {
    }
    public MemModule (String Name, boolean IsDirectory, int SizeOnDisk) {
        this.Name = Name;
        this.IsDirectory = IsDirectory;
        this.SizeOnDisk = SizeOnDisk;
    }
}
