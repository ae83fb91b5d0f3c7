/*
 * Plain data record for one listed module entry: a name, a directory flag and an int size, held in
 * public fields with no checks.
 */
package TM;

public final class MemModule
    implements org.omg.CORBA.portable.IDLEntity
{
    public String Name;
    public boolean IsDirectory;
    public int SizeOnDisk;

    /**
     * Leaves Name null, IsDirectory false and SizeOnDisk zero.
     */
    public MemModule()
    {
    }

    public MemModule (
        String Name,
        boolean IsDirectory,
        int SizeOnDisk)
    {
        this.Name = Name;
        this.IsDirectory = IsDirectory;
        this.SizeOnDisk = SizeOnDisk;
    }
}
