/*
 * Client-side proxy for a CORBA Engine object. Each Engine method builds a request named after its
 * IDL operation, writes the arguments, invokes it and reads either the result or a declared user
 * exception from the reply. When the reference is colocated, the remote loop is skipped and the
 * call goes straight to the servant, which is obtained through _servant_preinvoke and cast to
 * EngineOperations. _opsClass is resolved once at class initialization and passed to every
 * preinvoke call, and every reply stream is released in a finally block.
 */
package biz.eltatec.DTS.core.engines;

import biz.eltatec.DTS.core.DTSException;
import biz.eltatec.DTS.core.DTSExceptionHelper;
import biz.eltatec.DTS.core.Task;
import biz.eltatec.DTS.core.TaskHelper;
import biz.eltatec.DTS.core.TaskIdHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _EngineStub extends ObjectImpl  implements Engine {
/**
 * Repository ids run from most derived (Engine) through DTSComponent to CORBA Object, which lets
 * type checks on this reference accept any of the three.
 */
public String[] _ids() { return ids; }

  @Override
  public String name() {
// remote invocation, retried on remarshal until the reference turns out to be local
while (!this._is_local()) {
InputStream __input = null;
try {
// An attribute read travels as the operation "_get_name", which is the IDL convention for
// attribute getters.
final OutputStream __output = this._request("_get_name", true);
__input = this._invoke(__output);
final String __result = __input.read_string();
return __result;
}
catch (final ApplicationException __ex) {
// Storing the exception's stream in __input makes the finally block release it even though the
// method is about to throw.
__input = __ex.getInputStream();
final String id = __ex.getId();
// name declares no user exceptions, so any application exception becomes an unchecked
// RuntimeException carrying only its repository id.
throw new RuntimeException("Unexpected exception " + id);
}
catch (final RemarshalException __ex) {
// Remarshal asks for a resend, and continue re-tests _is_local, so a reference that has become
// local falls through to the servant path.
continue;
}
finally {
this._releaseReply(__input);
}
}
ServantObject so = null;
try {
// _opsClass lets the ORB check that the colocated servant implements EngineOperations before it is
// cast.
so = this._servant_preinvoke("_get_name", _opsClass);
if (so == null) {
throw new UNKNOWN("local invocations not supported!"); 
}
else {
final EngineOperations self = (EngineOperations) so.servant;
return self.name();
}
}
finally {
// Postinvoke runs only when preinvoke returned an object, so each servant acquisition is paired
// with exactly one release.
if (so != null) {
this._servant_postinvoke(so);
 }
}
  }

  @Override
  public void abortExecution(final String taskId) throws EngineException {
while (!this._is_local()) {
InputStream __input = null;
try {
final OutputStream __output = this._request("abortExecution", true);
// taskId is written through TaskIdHelper, the helper for its IDL typedef, rather than with a bare
// write_string.
TaskIdHelper.write(__output, taskId);
__input = this._invoke(__output);
// A void operation has no reply body, so nothing is read before returning, and finally still
// releases the reply.
return;
}
catch (final ApplicationException __ex) {
__input = __ex.getInputStream();
final String id = __ex.getId();
// Only this exact repository id is decoded into the checked EngineException; any other id falls
// through to RuntimeException.
if (id.equals("IDL:biz/eltatec/DTS/core/engines/EngineException:1.0")) {
throw EngineExceptionHelper.read(__ex.getInputStream());
}
throw new RuntimeException("Unexpected exception " + id);
}
catch (final RemarshalException __ex) {
continue;
}
finally {
this._releaseReply(__input);
}
}
ServantObject so = null;
try {
so = this._servant_preinvoke("abortExecution", _opsClass);
if (so == null) {
throw new UNKNOWN("local invocations not supported!"); 
}
else {
final EngineOperations self = (EngineOperations) so.servant;
self.abortExecution(taskId);
}
}
finally {
if (so != null) {
this._servant_postinvoke(so);
 }
}
  }

  @Override
  public void ping() {
while (!this._is_local()) {
InputStream __input = null;
try {
final OutputStream __output = this._request("ping", true);
__input = this._invoke(__output);
// The reply carries no data, so a normal return only shows that the call completed without an
// exception.
return;
}
catch (final ApplicationException __ex) {
__input = __ex.getInputStream();
final String id = __ex.getId();
throw new RuntimeException("Unexpected exception " + id);
}
catch (final RemarshalException __ex) {
continue;
}
finally {
this._releaseReply(__input);
}
}
ServantObject so = null;
try {
so = this._servant_preinvoke("ping", _opsClass);
if (so == null) {
throw new UNKNOWN("local invocations not supported!"); 
}
else {
final EngineOperations self = (EngineOperations) so.servant;
self.ping();
}
}
finally {
if (so != null) {
this._servant_postinvoke(so);
 }
}
  }

  @Override
  public Task execute(final Task task) throws EngineException {
while (!this._is_local()) {
InputStream __input = null;
try {
final OutputStream __output = this._request("execute", true);
TaskHelper.write(__output, task);
__input = this._invoke(__output);
// The result is unmarshalled from the reply, so the caller gets the engine's returned Task rather
// than the argument it passed in.
final Task __result = TaskHelper.read(__input);
return __result;
}
catch (final ApplicationException __ex) {
__input = __ex.getInputStream();
final String id = __ex.getId();
if (id.equals("IDL:biz/eltatec/DTS/core/engines/EngineException:1.0")) {
throw EngineExceptionHelper.read(__ex.getInputStream());
}
throw new RuntimeException("Unexpected exception " + id);
}
catch (final RemarshalException __ex) {
continue;
}
finally {
this._releaseReply(__input);
}
}
ServantObject so = null;
try {
so = this._servant_preinvoke("execute", _opsClass);
if (so == null) {
throw new UNKNOWN("local invocations not supported!"); 
}
else {
final EngineOperations self = (EngineOperations) so.servant;
return self.execute(task);
}
}
finally {
if (so != null) {
this._servant_postinvoke(so);
 }
}
  }

  @Override
  public String id() {
while (!this._is_local()) {
InputStream __input = null;
try {
final OutputStream __output = this._request("_get_id", true);
__input = this._invoke(__output);
final String __result = __input.read_string();
return __result;
}
catch (final ApplicationException __ex) {
__input = __ex.getInputStream();
final String id = __ex.getId();
throw new RuntimeException("Unexpected exception " + id);
}
catch (final RemarshalException __ex) {
continue;
}
finally {
this._releaseReply(__input);
}
}
ServantObject so = null;
try {
so = this._servant_preinvoke("_get_id", _opsClass);
if (so == null) {
throw new UNKNOWN("local invocations not supported!"); 
}
else {
final EngineOperations self = (EngineOperations) so.servant;
return self.id();
}
}
finally {
if (so != null) {
this._servant_postinvoke(so);
 }
}
  }

  @Override
  public void shutdown(final String reason, final boolean force, final boolean _wait) throws DTSException {
while (!this._is_local()) {
InputStream __input = null;
try {
final OutputStream __output = this._request("shutdown", true);
// Arguments are written in signature order (reason, force, _wait); the receiver reads them in the
// same order, so reordering these writes breaks decoding.
__output.write_string(reason);
__output.write_boolean(force);
__output.write_boolean(_wait);
__input = this._invoke(__output);
return;
}
catch (final ApplicationException __ex) {
__input = __ex.getInputStream();
final String id = __ex.getId();
// shutdown declares DTSException rather than EngineException, so this is the only user exception
// it decodes.
if (id.equals("IDL:biz/eltatec/DTS/core/DTSException:1.0")) {
throw DTSExceptionHelper.read(__ex.getInputStream());
}
throw new RuntimeException("Unexpected exception " + id);
}
catch (final RemarshalException __ex) {
continue;
}
finally {
this._releaseReply(__input);
}
}
ServantObject so = null;
try {
so = this._servant_preinvoke("shutdown", _opsClass);
if (so == null) {
throw new UNKNOWN("local invocations not supported!"); 
}
else {
final EngineOperations self = (EngineOperations) so.servant;
self.shutdown(reason, force, _wait);
}
}
finally {
if (so != null) {
this._servant_postinvoke(so);
 }
}
  }

  /**
   * ClassNotFoundException is rethrown as NoClassDefFoundError, so a missing operations class
   * fails class initialization with an Error.
   */
  static Class loadClass(final String className) {
    try {
      return Class.forName(className);
    }
    catch (final ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private String[] ids = new String[] {"IDL:biz/eltatec/DTS/core/engines/Engine:1.0","IDL:biz/eltatec/DTS/core/DTSComponent:1.0","IDL:omg.org/CORBA/Object:1.0"};
  /**
   * During static initialization engineOperationsClass still holds its default null, because it is
   * declared later and has no initializer, so loadClass always runs here and also fills that
   * cache.
   */
  public static final Class _opsClass = _EngineStub.engineOperationsClass == null ? (_EngineStub.engineOperationsClass = loadClass("biz.eltatec.DTS.core.engines.EngineOperations")) : _EngineStub.engineOperationsClass;
  static Class engineOperationsClass;
}
