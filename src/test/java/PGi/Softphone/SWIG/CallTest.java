/*
 * Drives calls between accounts that are registered before each test: header handling, ringing and
 * answering, the details reported for a live call, rejection codes, muting, blind transfer and
 * errors on bad or ended handles. A call starts on the caller's handle, and the callee's handle
 * comes through incomingCallCB; from then on each side's progress is read from the state lists the
 * base class records. Several checks run in order on the same call, so a later step depends on the
 * earlier ones having reached their state.
 */
package PGi.Softphone.SWIG;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CallTest extends SoftphoneTestBase {
  SWIGTYPE_p_void alice, bob;

  @BeforeEach
  void accounts() {
    alice = registered("alice");
    bob = registered("bob");
  }

  @Test
  void callWithHeaderRingsIsAnsweredShowsItsFactsAndEndsOnBothSides() {
    SWIGTYPE_p_void call = PgiSoftphone.createCall(alice, error);
    // clearHeaders drops the header added before it, so only X-Test-Header goes out, and no log
    // line may mention X-Dropped.
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.addHeader(call, "X-Dropped", "no"));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.clearHeaders(call));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.addHeader(call, "X-Test-Header", "softphone-test"));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.makeCall(call, "sip:bob@" + SERVER));
    await("incoming call", () -> !events.incoming.isEmpty());
    // Each incoming entry is {account, call}; the first one has to belong to bob.
    assertEquals(bob, events.incoming.get(0)[0]);
    SWIGTYPE_p_void in = events.incoming.get(0)[1];
    // The header has to appear in a log line of a received message, meaning it reached the callee
    // side.
    await("the header at the callee", () -> events.log.stream().anyMatch(l -> l.contains("received") && l.contains("X-Test-Header: softphone-test")));
    assertFalse(events.log.stream().anyMatch(l -> l.contains("X-Dropped")));

    // 180 puts the caller into EARLY, and the 200 that follows confirms the call on both sides.
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.answerCall(in, 180));
    await("ringing", () -> states(call).contains(CallState.INV_STATE_EARLY));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.answerCall(in, 200));
    await("confirmed", () -> states(call).contains(CallState.INV_STATE_CONFIRMED) && states(in).contains(CallState.INV_STATE_CONFIRMED));
    // The caller's first recorded state is CALLING, before any answer.
    assertEquals(CallState.INV_STATE_CALLING, states(call).get(0));
    // streamCreatedCB stores stream info under the call's native address, so the lookup uses
    // getCPtr rather than the wrapper.
    await("stream", () -> events.streams.containsKey(SWIGTYPE_p_void.getCPtr(call)));
    StreamInfo stream = events.streams.get(SWIGTYPE_p_void.getCPtr(call));
    assertEquals("opus", stream.getCodecName());
    assertEquals(48000, stream.getClockRate());
    // All parties run on this machine, so the remote RTP address is loopback with some port.
    assertTrue(stream.getRemoteRtpAddress().matches("127\\.0\\.0\\.1:\\d+"), stream.getRemoteRtpAddress());

    CallInfo info = PgiSoftphone.getCallInfo(in, error);
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, error[0]);
    assertEquals(bob, info.getAccount());
    assertTrue(info.getRemoteUri().startsWith("sip:alice@"), info.getRemoteUri());
    assertTrue(info.getRemoteContact().contains("alice@"), info.getRemoteContact());
    // Both ends of one call share the same SIP Call-ID.
    assertEquals(PgiSoftphone.getCallInfo(call, error).getSipCallId(), info.getSipCallId());
    assertEquals(200, PgiSoftphone.getCallInfo(call, error).getLastStatusCode());
    assertEquals(CallState.INV_STATE_CONFIRMED, info.getCallState());
    // The statistics are polled until packets have gone out and come in on the caller's side.
    await("packets both ways", () -> {
      CallStats stats = PgiSoftphone.getCallStats(call, error);
      return stats.getUp_packet_count() > 0 && stats.getDown_packet_count() > 0;
    });
    // The alarm string is "type severity", as trunkQualityAlarmCB builds it.
    await("a quality rating", () -> Events.of(events.alarms, call).contains("TRUNK_QUALITY_ALARM_TYPE_STATS TRUNK_QUALITY_ALARM_SEVERITY_GREEN"));

    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.hangUpCall(call));
    await("ended on both sides", () -> states(call).contains(CallState.INV_STATE_DISCONNECTED) && states(in).contains(CallState.INV_STATE_DISCONNECTED));
    // An ended call's handle stays valid: calls on it give CALL_INACTIVE until destroyCall, after
    // which the same handle is INVALID_ARG.
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_CALL_INACTIVE, PgiSoftphone.hangUpCall(call));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_CALL_INACTIVE, PgiSoftphone.answerCall(in, 200));
    PgiSoftphone.getCallStats(call, error);
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_CALL_INACTIVE, error[0]);
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.destroyCall(call));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, PgiSoftphone.destroyCall(call));
  }

  @Test
  void rejectedCallEndsWithTheCodeGiven() {
    SWIGTYPE_p_void[] calls = call(alice, "bob");
    // 100 and 700 are both rejected as answer codes, while 486 rejects the call and becomes the
    // caller's last status code.
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, PgiSoftphone.answerCall(calls[1], 100));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, PgiSoftphone.answerCall(calls[1], 700));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.answerCall(calls[1], 486));
    await("ended", () -> states(calls[0]).contains(CallState.INV_STATE_DISCONNECTED));
    CallInfo info = PgiSoftphone.getCallInfo(calls[0], error);
    assertEquals(486, info.getLastStatusCode());
    assertEquals(CallState.INV_STATE_DISCONNECTED, info.getCallState());
  }

  @Test
  void mutingTheInputBringsTheCalleesLevelDown() {
    SWIGTYPE_p_void[] calls = connected(alice, "bob");
    // Above -30 dBm0 counts as hearing the tone; muting must push the callee below -35 dBm0.
    await("the tone at the callee", () -> PgiSoftphone.getLastRxLevel(calls[1], error) > -30);
    assertTrue(PgiSoftphone.getLastTxLevel(calls[0], error) > -30);
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.setMute(calls[0], AudioDirection.AUDIO_DIRECTION_INPUT, true));
    await("silence at the callee", () -> PgiSoftphone.getLastRxLevel(calls[1], error) < -35);
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.setMute(calls[0], AudioDirection.AUDIO_DIRECTION_INPUT, false));
    await("the tone again", () -> PgiSoftphone.getLastRxLevel(calls[1], error) > -30);
  }

  @Test
  void blindTransferReachesTheThirdAccount() {
    SWIGTYPE_p_void carol = registered("carol");
    SWIGTYPE_p_void[] calls = connected(alice, "bob");
    // Transferring alice's call sends bob to carol, which shows up as the second incoming entry.
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.transferCall(calls[0], "sip:carol@" + SERVER));
    await("carol called", () -> events.incoming.size() == 2);
    assertEquals(carol, events.incoming.get(1)[0]);
    SWIGTYPE_p_void atCarol = events.incoming.get(1)[1];
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.answerCall(atCarol, 200));
    // bob's new call is the only recorded handle other than the three known ones, so any other key
    // whose list reached CONFIRMED is taken as that call.
    await("bob's new call confirmed", () -> events.states.entrySet().stream().anyMatch(e ->
        e.getKey() != SWIGTYPE_p_void.getCPtr(calls[1]) && e.getKey() != SWIGTYPE_p_void.getCPtr(atCarol)
        && e.getKey() != SWIGTYPE_p_void.getCPtr(calls[0]) && e.getValue().contains(CallState.INV_STATE_CONFIRMED)));

    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.hangUpAllCalls());
    // Every call whose states were recorded must end with DISCONNECTED among them.
    await("all ended", () -> events.states.values().stream().allMatch(s -> s.contains(CallState.INV_STATE_DISCONNECTED)));
  }

  @Test
  void callHandleErrors() {
    SWIGTYPE_p_void call = PgiSoftphone.createCall(alice, error);
    // A call that was created but never made is inactive rather than invalid.
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_CALL_INACTIVE, PgiSoftphone.hangUpCall(call));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, PgiSoftphone.addHeader(call, "", "x"));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, PgiSoftphone.makeCall(call, null));
    // An account handle passed where a call is expected is rejected, just as passing a call where
    // an account is expected would be.
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, PgiSoftphone.hangUpCall(alice));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, PgiSoftphone.setMute(null, AudioDirection.AUDIO_DIRECTION_INPUT, true));
    PgiSoftphone.getCallInfo(bob, error);
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, error[0]);
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.destroyAccount(alice));
    // Destroying the account leaves its call handle valid but inactive.
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_CALL_INACTIVE, PgiSoftphone.makeCall(call, "sip:bob@" + SERVER));
  }
}
