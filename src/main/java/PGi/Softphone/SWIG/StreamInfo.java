/*
 * Wraps a native stream description that holds a codec name, remote RTP and RTCP addresses and a
 * clock rate. Every getter and setter reads or writes the native field through the stored address.
 * A publicly constructed instance owns its native struct and frees it on delete or finalization,
 * while one built from an existing pointer owns it only if cMemoryOwn was true.
 */
package PGi.Softphone.SWIG;

public class StreamInfo {
   private transient long swigCPtr;
   protected transient boolean swigCMemOwn;
 
   protected StreamInfo(long cPtr, boolean cMemoryOwn) {
     swigCMemOwn = cMemoryOwn;
     swigCPtr = cPtr;
   }

   protected static long getCPtr(StreamInfo obj) {
     return (obj == null) ? 0 : obj.swigCPtr;
   }

   protected void finalize() {
     delete();
   }

   /**
    * After the first call the address is zero, so repeat calls, including the one from the
    * finalizer, do nothing. The native struct is freed only when this wrapper owns it.
    */
   public synchronized void delete() {
     if (swigCPtr != 0) {
       if (swigCMemOwn) {
         swigCMemOwn = false;
         PgiSoftphoneJNI.delete_StreamInfo(swigCPtr);
       }
       swigCPtr = 0;
     }
   }

   public void setCodecName(String value) {
     PgiSoftphoneJNI.StreamInfo_codecName_set(swigCPtr, this, value);
   }

   public String getCodecName() {
     return PgiSoftphoneJNI.StreamInfo_codecName_get(swigCPtr, this);
   }

   public void setRemoteRtpAddress(String value) {
     PgiSoftphoneJNI.StreamInfo_remoteRtpAddress_set(swigCPtr, this, value);
   }

   public String getRemoteRtpAddress() {
     return PgiSoftphoneJNI.StreamInfo_remoteRtpAddress_get(swigCPtr, this);
   }

   public void setRemoteRtcpAddress(String value) {
     PgiSoftphoneJNI.StreamInfo_remoteRtcpAddress_set(swigCPtr, this, value);
   }

   public String getRemoteRtcpAddress() {
     return PgiSoftphoneJNI.StreamInfo_remoteRtcpAddress_get(swigCPtr, this);
   }

   public void setClockRate(int value) {
     PgiSoftphoneJNI.StreamInfo_clockRate_set(swigCPtr, this, value);
   }

   public int getClockRate() {
     return PgiSoftphoneJNI.StreamInfo_clockRate_get(swigCPtr, this);
   }

   /**
    * Allocates a fresh native struct and takes ownership of it.
    */
   public StreamInfo() {
     this(PgiSoftphoneJNI.new_StreamInfo(), true);
   }

}
