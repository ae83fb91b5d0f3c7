package BO;

/**
 * MATT exception - most generic Exception for any exceptional situation
 * happening in MATT
 *
 *
 */
public class MATTException extends Exception
{
	/**
	 * @param cause Cause of the exception
	 */
	public MATTException(String cause)
	{
		// The cause text becomes the message that getMessage returns.
		super(cause);
	}
}
