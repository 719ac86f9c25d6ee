/*
 * Wraps a native softphone callback object so Java code can receive registration, call state,
 * incoming call, stream, logging, IP-change and trunk quality events. The public constructor
 * creates the native object, owns it and connects it back to this Java instance, and subclasses
 * override the event methods. Each event method forwards to a native entry point chosen by the
 * runtime class. The swigCMemOwn flag decides whether delete, called directly or from finalize,
 * frees the native object.
 */
package PGi.Softphone.SWIG;

public class SoftphoneCallbacks {
   /**
    * Address of the native object. It is zero once deleted, and then later delete calls do
    * nothing.
    */
   private transient long swigCPtr;
   /**
    * True when this wrapper is responsible for freeing the native object on delete.
    */
   protected transient boolean swigCMemOwn;
 
   protected SoftphoneCallbacks(long cPtr, boolean cMemoryOwn) {
     swigCMemOwn = cMemoryOwn;
     swigCPtr = cPtr;
   }

   /**
    * Returns 0 for a null wrapper, so native code receives a null pointer.
    */
   protected static long getCPtr(SoftphoneCallbacks obj) {
     return (obj == null) ? 0 : obj.swigCPtr;
   }

   protected void finalize() {
     delete();
   }

   /**
    * Synchronized so a direct call and the finalizer cannot both free the same native object.
    * Ownership is cleared before the free and the address is zeroed after it, so a second call
    * does nothing.
    */
   public synchronized void delete() {
     if (swigCPtr != 0) {
       if (swigCMemOwn) {
         swigCMemOwn = false;
         PgiSoftphoneJNI.delete_SoftphoneCallbacks(swigCPtr);
       }
       swigCPtr = 0;
     }
   }

   /**
    * Ownership is dropped first, so delete only zeroes the address and leaves the native object
    * alive.
    */
   protected void swigDirectorDisconnect() {
     swigCMemOwn = false;
     delete();
   }

   public void swigReleaseOwnership() {
     swigCMemOwn = false;
     PgiSoftphoneJNI.SoftphoneCallbacks_change_ownership(this, swigCPtr, false);
   }

   public void swigTakeOwnership() {
     swigCMemOwn = true;
     PgiSoftphoneJNI.SoftphoneCallbacks_change_ownership(this, swigCPtr, true);
   }

   /**
    * The base class uses the plain native entry point and any subclass uses the SwigExplicit one.
    * A super call from an override therefore runs the base native behaviour instead of dispatching
    * back into Java.
    */
   public void registrationStateCB(SWIGTYPE_p_void account, boolean regActive, int regCode, Object context) {
     if (getClass() == SoftphoneCallbacks.class) PgiSoftphoneJNI.SoftphoneCallbacks_registrationStateCB(swigCPtr, this, SWIGTYPE_p_void.getCPtr(account), regActive, regCode, context); else PgiSoftphoneJNI.SoftphoneCallbacks_registrationStateCBSwigExplicitSoftphoneCallbacks(swigCPtr, this, SWIGTYPE_p_void.getCPtr(account), regActive, regCode, context);
   }

   /**
    * cs must be non-null, because its swigValue() integer is what crosses to native code.
    */
   public void callStateCB(SWIGTYPE_p_void call, CallState cs, Object context) {
     if (getClass() == SoftphoneCallbacks.class) PgiSoftphoneJNI.SoftphoneCallbacks_callStateCB(swigCPtr, this, SWIGTYPE_p_void.getCPtr(call), cs.swigValue(), context); else PgiSoftphoneJNI.SoftphoneCallbacks_callStateCBSwigExplicitSoftphoneCallbacks(swigCPtr, this, SWIGTYPE_p_void.getCPtr(call), cs.swigValue(), context);
   }

   public void incomingCallCB(SWIGTYPE_p_void account, SWIGTYPE_p_void newCall, Object context) {
     if (getClass() == SoftphoneCallbacks.class) PgiSoftphoneJNI.SoftphoneCallbacks_incomingCallCB(swigCPtr, this, SWIGTYPE_p_void.getCPtr(account), SWIGTYPE_p_void.getCPtr(newCall), context); else PgiSoftphoneJNI.SoftphoneCallbacks_incomingCallCBSwigExplicitSoftphoneCallbacks(swigCPtr, this, SWIGTYPE_p_void.getCPtr(account), SWIGTYPE_p_void.getCPtr(newCall), context);
   }

   /**
    * A null si passes a zero pointer, and the si reference itself is passed along as well.
    */
   public void streamCreatedCB(SWIGTYPE_p_void call, StreamInfo si, Object context) {
     if (getClass() == SoftphoneCallbacks.class) PgiSoftphoneJNI.SoftphoneCallbacks_streamCreatedCB(swigCPtr, this, SWIGTYPE_p_void.getCPtr(call), StreamInfo.getCPtr(si), si, context); else PgiSoftphoneJNI.SoftphoneCallbacks_streamCreatedCBSwigExplicitSoftphoneCallbacks(swigCPtr, this, SWIGTYPE_p_void.getCPtr(call), StreamInfo.getCPtr(si), si, context);
   }

   public void loggingCB(String message, Object context) {
     if (getClass() == SoftphoneCallbacks.class) PgiSoftphoneJNI.SoftphoneCallbacks_loggingCB(swigCPtr, this, message, context); else PgiSoftphoneJNI.SoftphoneCallbacks_loggingCBSwigExplicitSoftphoneCallbacks(swigCPtr, this, message, context);
   }

   public void ipChangeCompletedCB(Object context) {
     if (getClass() == SoftphoneCallbacks.class) PgiSoftphoneJNI.SoftphoneCallbacks_ipChangeCompletedCB(swigCPtr, this, context); else PgiSoftphoneJNI.SoftphoneCallbacks_ipChangeCompletedCBSwigExplicitSoftphoneCallbacks(swigCPtr, this, context);
   }

   /**
    * Both enum arguments are converted with swigValue(), so neither may be null.
    */
   public void trunkQualityAlarmCB(SWIGTYPE_p_void call, softphone_trunk_quality_alarm_type alarm_type, softphone_trunk_quality_alarm_severity alarm_severity, Object context) {
     if (getClass() == SoftphoneCallbacks.class) PgiSoftphoneJNI.SoftphoneCallbacks_trunkQualityAlarmCB(swigCPtr, this, SWIGTYPE_p_void.getCPtr(call), alarm_type.swigValue(), alarm_severity.swigValue(), context); else PgiSoftphoneJNI.SoftphoneCallbacks_trunkQualityAlarmCBSwigExplicitSoftphoneCallbacks(swigCPtr, this, SWIGTYPE_p_void.getCPtr(call), alarm_type.swigValue(), alarm_severity.swigValue(), context);
   }

   /**
    * The native object must exist before director_connect runs, because that call uses the
    * swigCPtr and swigCMemOwn values set by the delegated constructor.
    */
   public SoftphoneCallbacks() {
     this(PgiSoftphoneJNI.new_SoftphoneCallbacks(), true);
     PgiSoftphoneJNI.SoftphoneCallbacks_director_connect(this, swigCPtr, swigCMemOwn, true);
   }

}
