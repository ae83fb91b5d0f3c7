/*
 * Carries an engine failure over CORBA, with free text in description that stays empty unless a
 * constructor sets it.
 */
package biz.eltatec.DTS.core.engines;

/**
 *Engine exception type.
 */
public final class EngineException extends org.omg.CORBA.UserException
{

    public EngineException()
    {
        super(EngineExceptionHelper.id());
    }
    public String description = "";

    public EngineException(String _reason, String _desc)
    {
        // The reason is appended directly after the repository id, for example id + "busy".
        super(EngineExceptionHelper.id() + "" + _reason);
        description = _desc;
    }

    public EngineException(String _description)
    {
        super(EngineExceptionHelper.id());
        description = _description;
    }

}
