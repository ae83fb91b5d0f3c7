/*
 * Plain data record sent by value when a consumer registers. It holds a consumer id string, a
 * sorted flag and three FilterParam arrays for input, output and attribute filters.
 */
package biz.eltatec.DTS.core.queues;

public final class QueueConsumer implements org.omg.CORBA.portable.IDLEntity
{
	public QueueConsumer() {}
	public java.lang.String m_consumer = "";
	public boolean m_sorted;
	public biz.eltatec.DTS.core.FilterParam[] m_inFilter;
	public biz.eltatec.DTS.core.FilterParam[] m_outFilter;
	public biz.eltatec.DTS.core.FilterParam[] m_attribFilter;
	public QueueConsumer(String _m_consumer, boolean _m_sorted, biz.eltatec.DTS.core.FilterParam[] _m_inFilter, biz.eltatec.DTS.core.FilterParam[] _m_outFilter, biz.eltatec.DTS.core.FilterParam[] _m_attribFilter)
	{
		m_consumer = _m_consumer;
		m_sorted = _m_sorted;
		m_inFilter = _m_inFilter;
		m_outFilter = _m_outFilter;
		m_attribFilter = _m_attribFilter;
	}
}
