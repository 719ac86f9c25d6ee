/*
 * Registers two accounts with the server given as the only argument, calls one from the other,
 * answers on the callee side and hangs up after a few seconds of media. Printer's callbacks hand
 * the callee's call handle and the registration count to main through the two volatile fields, and
 * main polls them with waitFor. All work goes through PgiSoftphone's static calls, with
 * setCallbacks and initLibrary coming before any account is created.
 */
import PGi.Softphone.SWIG.*;
import java.util.function.BooleanSupplier;

/**
 * A short call between two accounts of one library, through the SIP server given as the argument:
 * prints what reaches the callbacks, the call's info, stats and levels, then hangs up and shuts the
 * library down. Run it with the stand-ins up (see the README).
 */
public class CallExample {
  /**
   * Written by incomingCallCB and read by the polling main thread; volatile lets the main thread
   * see the handle once the callback has stored it.
   */
  static volatile SWIGTYPE_p_void incoming;
  /**
   * Counts active registration reports; main waits until it reaches 2, one for each account.
   */
  static volatile int registered;

  static class Printer extends SoftphoneCallbacks {
    public void registrationStateCB(SWIGTYPE_p_void account, boolean regActive, int regCode, Object context) {
      System.out.println(context + ": registration " + (regActive ? "active" : "inactive") + ", " + regCode);
      if (regActive) registered++;
    }

    public void callStateCB(SWIGTYPE_p_void call, CallState cs, Object context) {
      System.out.println(context + ": call " + Integer.toHexString(call.hashCode()) + " is " + cs);
    }

    public void incomingCallCB(SWIGTYPE_p_void account, SWIGTYPE_p_void newCall, Object context) {
      System.out.println(context + ": incoming call " + Integer.toHexString(newCall.hashCode()));
      incoming = newCall;
    }

    public void streamCreatedCB(SWIGTYPE_p_void call, StreamInfo si, Object context) {
      System.out.println(context + ": audio " + si.getCodecName() + "/" + si.getClockRate() + ", RTP to "
          + si.getRemoteRtpAddress() + ", RTCP to " + si.getRemoteRtcpAddress());
    }
  }

  /**
   * Polls every 20 ms and throws IllegalStateException after 500 failed checks, so it gives up
   * after about 10 seconds.
   */
  static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; !condition.getAsBoolean(); i++) {
      if (i == 500) throw new IllegalStateException("no " + what);
      Thread.sleep(20);
    }
  }

  static SWIGTYPE_p_void account(String user, String server) {
    AccountConfig config = new AccountConfig();
    config.setAccountUserName(user);
    config.setAccountUserPassword(user + "-secret");
    config.setRegistrarServer(server);
    return PgiSoftphone.createAccount(config, new int[1]);
  }

  public static void main(String[] args) throws InterruptedException {
    if (args.length != 1) {
      System.err.println("usage: CallExample SIP_SERVER (host:port)");
      System.exit(2);
    }
    // The native library has to be loaded before the first PgiSoftphone call.
    System.loadLibrary("PgiSoftphone");
    PgiSoftphone.setCallbacks(new Printer());
    // The last argument comes back as the context of every callback, which is why each line
    // Printer writes starts with "example".
    PgiSoftphone.initLibrary(null, null, new LoggingOptions(), "example", "CallExample", "example");
    System.out.println(PgiSoftphone.getReleaseId());

    SWIGTYPE_p_void alice = account("alice", args[0]), bob = account("bob", args[0]);
    waitFor("registrations", () -> registered == 2);
    int[] error = new int[1];
    SWIGTYPE_p_void call = PgiSoftphone.createCall(alice, error);
    // The callee's URI uses the same server the accounts registered with, so bob's account
    // receives the INVITE.
    PgiSoftphone.makeCall(call, "sip:bob@" + args[0]);
    waitFor("incoming call", () -> incoming != null);
    // 200 accepts the call; incoming is non-null here because the wait above only returns once the
    // callback has set it.
    PgiSoftphone.answerCall(incoming, 200);
    // error is reused by every query that reports through an int array; the lambda can capture it
    // because it is effectively final.
    waitFor("connected call", () -> PgiSoftphone.getCallInfo(call, error).getCallState() == CallState.INV_STATE_CONFIRMED);
    // Three seconds of media give the statistics and level meters something to report.
    Thread.sleep(3000);

    CallInfo info = PgiSoftphone.getCallInfo(call, error);
    System.out.println("call to " + info.getRemoteUri() + ", Call-ID " + info.getSipCallId() + ", last status "
        + info.getLastStatusCode() + " " + info.getLastReason());
    CallStats stats = PgiSoftphone.getCallStats(call, error);
    System.out.println("packets sent " + stats.getUp_packet_count() + ", received " + stats.getDown_packet_count()
        + ", lost " + stats.getDown_packet_loss_count() + ", jitter " + stats.getDown_jitter() + " ms, rtt " + stats.getRtt() + " ms");
    // The levels come from both ends: the sent level on the caller's handle, the received level on
    // the callee's.
    System.out.println("level sent " + PgiSoftphone.getLastTxLevel(call, error) + " dBm0, received by bob "
        + PgiSoftphone.getLastRxLevel(incoming, error) + " dBm0");

    // Teardown waits for the caller's call to reach DISCONNECTED before destroying both calls,
    // then the accounts, and shuts the library down last.
    PgiSoftphone.hangUpCall(call);
    waitFor("end of the call", () -> PgiSoftphone.getCallInfo(call, error).getCallState() == CallState.INV_STATE_DISCONNECTED);
    PgiSoftphone.destroyCall(call);
    PgiSoftphone.destroyCall(incoming);
    PgiSoftphone.destroyAccount(alice);
    PgiSoftphone.destroyAccount(bob);
    PgiSoftphone.shutDownLibrary();
  }
}
