/*
 * Holds one task record as public mutable members: an id, a service name, a state and a priority,
 * input and output Parameter arrays, four long values, creator and engine names, and a remove
 * reason. The type code in TaskEventHelper lists these members in this same order.
 */
package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of struct "Task"
 */

public final class Task
	implements org.omg.CORBA.portable.IDLEntity
{
	public String m_id = null;
	/**
	 * The plain string members m_service, m_creator and m_engine start as empty text, while m_id
	 * and the object-typed members start null.
	 */
	public String m_service = "";
	public biz.eltatec.DTS.core.TaskState m_state = null;
	public biz.eltatec.DTS.core.TaskPrio m_prio = null;
	public biz.eltatec.DTS.core.Parameter m_inputParams[] = null;
	public biz.eltatec.DTS.core.Parameter m_outputParams[] = null;
	/**
	 * The four long members default to 0 until a caller or the full constructor sets them.
	 */
	public long m_created;
	public long m_running;
	public long m_done;
	public long m_removed;
	public String m_creator = "";
	public String m_engine = "";
	public biz.eltatec.DTS.core.RemoveReason m_removedReason = null;

	public Task ()
	{
	}
	public Task (
		final String m_id,
		final String m_service,
		final biz.eltatec.DTS.core.TaskState m_state,
		final biz.eltatec.DTS.core.TaskPrio m_prio,
		final biz.eltatec.DTS.core.Parameter[] m_inputParams,
		final biz.eltatec.DTS.core.Parameter[] m_outputParams,
		final long m_created,
		final long m_running,
		final long m_done,
		final long m_removed,
		final String m_creator,
		final String m_engine,
		final biz.eltatec.DTS.core.RemoveReason m_removedReason)
	{
		this.m_id = m_id;
		this.m_service = m_service;
		this.m_state = m_state;
		this.m_prio = m_prio;
		this.m_inputParams = m_inputParams;
		this.m_outputParams = m_outputParams;
		this.m_created = m_created;
		this.m_running = m_running;
		this.m_done = m_done;
		this.m_removed = m_removed;
		this.m_creator = m_creator;
		this.m_engine = m_engine;
		this.m_removedReason = m_removedReason;
	}
}
