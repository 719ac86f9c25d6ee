/*
 * Exercises account handling against the configured SIP server: registering off and on, a failed
 * login repaired through modifyAccount, argument checks on account handles, STUN server setup, and
 * how AccountConfig fields appear in the SIP messages the library logs. The API calls only return
 * codes, so each test waits on the per-handle lists that the base class's callbacks fill.
 */
package PGi.Softphone.SWIG;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.net.*;
import org.junit.jupiter.api.Test;

class AccountTest extends SoftphoneTestBase {
  @Test
  void accountRegistersUnregistersAndRegistersAgain() {
    SWIGTYPE_p_void alice = registered("alice");
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.setRegistration(alice, false));
    // Unregistering is reported as an inactive state with code 200, recorded as "false 200".
    await("unregistered", () -> Events.of(events.registrations, alice).contains("false 200"));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.setRegistration(alice, true));
    // lastIndexOf above 0 needs a "true 200" after the first entry, which registered() already
    // saw, so only a fresh registration ends the wait.
    await("registered again", () -> Events.of(events.registrations, alice).lastIndexOf("true 200") > 0);
  }

  @Test
  void wrongPasswordFailsWith401AndModifyAccountRegistersWithTheNewOne() {
    // account() registers with the given password and does not wait, so the failure shows up only
    // in the callback list.
    SWIGTYPE_p_void bob = account("bob", "wrong");
    await("401", () -> Events.of(events.registrations, bob).contains("false 401"));
    // The new config carries the password that registered() would use, so the same handle now logs
    // in.
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.modifyAccount(bob, config("bob", "bob-secret", false)));
    await("registered", () -> Events.of(events.registrations, bob).contains("true 200"));
  }

  @Test
  void invalidAccountArguments() {
    // createAccount returns null and writes its code into error[0]; a null config and an empty
    // user name both count as invalid.
    assertNull(PgiSoftphone.createAccount(null, error));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, error[0]);
    assertNull(PgiSoftphone.createAccount(config("", "x", false), error));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, error[0]);

    SWIGTYPE_p_void carol = account("carol", "carol-secret");
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, PgiSoftphone.modifyAccount(carol, null));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.destroyAccount(carol));
    // A destroyed handle is invalid from then on: a second destroy, setRegistration and createCall
    // all get INVALID_ARG.
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, PgiSoftphone.destroyAccount(carol));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, PgiSoftphone.setRegistration(carol, true));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, PgiSoftphone.setRegistration(null, true));
    assertNull(PgiSoftphone.createCall(carol, error));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, error[0]);
  }

  @Test
  void stunServerRules() throws IOException {
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, PgiSoftphone.addStunServer(""));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, PgiSoftphone.addStunServer(null));
    // A local UDP socket on a port the system picks acts as the STUN server; the 15 s timeout
    // matches await's limit, so if nothing arrives, receive throws and the test fails.
    try (DatagramSocket stun = new DatagramSocket(new InetSocketAddress("127.0.0.1", 0))) {
      stun.setSoTimeout(15000);
      assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.addStunServer("127.0.0.1:" + stun.getLocalPort()));
      SWIGTYPE_p_void carol = registered("carol");
      registered("dave");
      // The test expects setting up this call to send at least one datagram to the added server;
      // receive accepts any packet up to 1500 bytes without looking at it.
      call(carol, "dave");
      stun.receive(new DatagramPacket(new byte[1500], 1500));
    }
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.clearStunServers());
  }

  @Test
  void accountConfigShapesTheRequests() {
    AccountConfig config = config("alice", "alice-secret", false);
    // Each setting shows up in the logged SIP traffic: the URI and header parameters in REGISTER,
    // and the mandatory SRTP profile (RTP/SAVP) and rtcp-mux in the INVITE's SDP offer.
    config.getSipConfig().setContactUriParms("line=7");
    config.getSipConfig().setContactHeaderParms("+sip.test=1");
    config.getMediaConfig().setSrtpOption(SRTPOption.SRTP_MANDATORY);
    config.getMediaConfig().setRtcpMux(true);
    config.setProxyServer(SERVER);
    SWIGTYPE_p_void alice = registered(config);
    await("contact params", () -> events.log.stream().anyMatch(l -> l.contains("REGISTER sip:") && l.contains("line=7") && l.contains("+sip.test=1")));
    // bob only needs to exist so that the INVITE has a callee; the test checks the offer and never
    // answers.
    registered("bob");
    SWIGTYPE_p_void call = PgiSoftphone.createCall(alice, error);
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.makeCall(call, "sip:bob@" + SERVER));
    await("SRTP offer", () -> events.log.stream().anyMatch(l -> l.contains("INVITE sip:bob") && l.contains("RTP/SAVP") && l.contains("a=rtcp-mux")));
  }
}
