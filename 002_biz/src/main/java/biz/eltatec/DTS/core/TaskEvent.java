/*
 * Carries one event as an EventType, a Task and a supplier string; TaskEventHelper marshals the
 * three members in that order.
 */
package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of struct "TaskEvent"
 */

public final class TaskEvent
	implements org.omg.CORBA.portable.IDLEntity
{
	public biz.eltatec.DTS.core.EventType m_type = null;
	public biz.eltatec.DTS.core.Task m_task = null;
	public String m_supplier = "";

	public TaskEvent ()
	{
	}
	public TaskEvent (
		final biz.eltatec.DTS.core.EventType m_type,
		final biz.eltatec.DTS.core.Task m_task,
		final String m_supplier)
	{
		this.m_type = m_type;
		this.m_task = m_task;
		this.m_supplier = m_supplier;
	}
}
