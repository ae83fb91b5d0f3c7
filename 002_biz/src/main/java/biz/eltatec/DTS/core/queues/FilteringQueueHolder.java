/*
 * Wraps one FilteringQueue reference in a mutable value field so it can be read from or written to
 * a stream. _read, _write and _type all defer to FilteringQueueHelper.
 */
package biz.eltatec.DTS.core.queues;

public class FilteringQueueHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public FilteringQueue value;
	 public FilteringQueueHolder () {}
	 public FilteringQueueHolder (FilteringQueue value)
	 {
	 this.value = value;
	 }

	 public org.omg.CORBA.TypeCode _type()
	 {
	 return biz.eltatec.DTS.core.queues.FilteringQueueHelper.type();
	 }

	 public void _read (org.omg.CORBA.portable.InputStream istream)
	 {
	 value = biz.eltatec.DTS.core.queues.FilteringQueueHelper.read(istream);
	 }

	 public void _write (org.omg.CORBA.portable.OutputStream ostream)
	 {
	 biz.eltatec.DTS.core.queues.FilteringQueueHelper.write(ostream,value);
	 }
}
