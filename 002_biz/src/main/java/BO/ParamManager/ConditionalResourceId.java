package BO.ParamManager;

/**

 * A conditional resource id tells the parameter manager which id to

 * use to obtain the label of a parameter.

 */

class ConditionalResourceId

{

	/**

	 * @param comp The comparator needed for this displayNameId.

	 * NOTE: an illegal comparator here is a DEVELOPER's error!

	 * @param id The associated displayNameId

	 */

	public ConditionalResourceId(IParamComparator comp, String id)

	{

		m_comp = comp;

		m_id = id;

	}



	/**

	 * @return IParamComparator

	 */

	public IParamComparator getComparator()

	{

		return m_comp;

	}


	  /**
	 * @return String
	 */
	public String getResId()
	{
		return m_id;
	}



	/**

	 * This method resolves this conditional id entry. If the

	 * condition succeeds, the associated displayNameId is returned, null otherwise.

	 * @return String

	 */

	public String toString()

	{

		// evaluate the condition

		try

		{

			// A ParamException from the condition counts as false. Callers of toString must
			// therefore handle null, meaning the condition does not hold right now.
			if (m_comp.evaluate())

			{

				return m_id;

			}

		}

		catch (ParamException p)

		{

			// ignore illegal conditions

		}

		// return null - i.e. no display name id for this parameter for now

		return null;

	}



	private IParamComparator 	m_comp;

	private String 				m_id;

}
