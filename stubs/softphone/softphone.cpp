/*
 * Stand-in for the native softphone library: the outside library can't be had here, so this is a
 * small working replacement of its API (softphone.h) that hands the SIP and media work to
 * liblinphone. Each account is a liblinphone core of its own (one core cannot call itself); one
 * library thread drives every core, and every call of the API takes the same lock.
 */
#include "softphone.h"

#include <linphone/core.h>
#include <netdb.h>
#include <strings.h>

#include <atomic>
#include <chrono>
#include <cmath>
#include <cstdio>
#include <cstring>
#include <deque>
#include <exception>
#include <mutex>
#include <set>
#include <string>
#include <thread>
#include <utility>
#include <vector>

namespace {

struct Account {
  LinphoneCore *lc;
  LinphoneAccount *acc;
  AccountConfig config;
};

struct Call {
  Account *account;
  LinphoneCall *lcall;
  std::vector<std::pair<std::string, std::string>> headers;
  CallInfo info;
  bool ended;
  bool streamReported;
  softphone_trunk_quality_alarm_severity severity;
};

std::recursive_mutex g_lock;
JavaVM *g_vm;
bool g_initialized;
SoftphoneCallbacks *g_cb;
jobject g_context;
std::string g_userAgent;
LoggingOptions g_logOptions;
std::thread *g_thread; // a pointer, so a program that exits without shutDownLibrary does not abort destroying it
std::atomic<bool> g_running;
std::mutex g_logLock;
std::deque<std::string> g_logLines;
std::vector<std::string> g_stunServers;
std::set<Account *> g_accounts;
std::set<Call *> g_calls;
Call *g_placing;
LinphoneCore *g_deviceCore; // lists the sound devices, and holds the selection
std::vector<AudioDevice> g_devices;
std::string g_inputId, g_outputId;
bool g_audioEnabled = true;
bool g_opus = true;
std::set<Account *> g_ipChangePending;

typedef std::lock_guard<std::recursive_mutex> Lock;

void copy(char *to, const char *from) {
  snprintf(to, SOFTPHONE_STRING_SIZE, "%s", from ? from : "");
}

void logLine(const std::string &line) {
  std::lock_guard<std::mutex> l(g_logLock);
  if (g_running) g_logLines.push_back(line);
}

void onLog(LinphoneLoggingService *, const char *domain, LinphoneLogLevel, const char *message) {
  if (!g_logOptions.logICE && (strstr(message, "ICE") || strncasecmp(message, "ice", 3) == 0)) return;
  logLine(std::string(domain) + ": " + message);
}

// Runs a callback of the application; an exception thrown by a Java override is logged, not passed
// on into liblinphone.
template <typename F> void notify(F f) {
  if (!g_cb) return;
  try {
    f(g_cb);
  } catch (std::exception &e) {
    logLine(std::string("softphone: callback failed: ") + e.what());
  }
}

void flushLog() {
  std::deque<std::string> lines;
  {
    std::lock_guard<std::mutex> l(g_logLock);
    lines.swap(g_logLines);
  }
  for (const std::string &line : lines) notify([&](SoftphoneCallbacks *cb) { cb->loggingCB(line.c_str(), g_context); });
}

void loop() {
  while (g_running) {
    {
      Lock l(g_lock);
      if (!g_running) break;
      std::vector<Account *> accounts(g_accounts.begin(), g_accounts.end());
      for (Account *a : accounts)
        if (g_accounts.count(a)) linphone_core_iterate(a->lc);
      linphone_core_iterate(g_deviceCore);
      flushLog();
    }
    std::this_thread::sleep_for(std::chrono::milliseconds(20));
  }
}

Account *findAccount(void *account, int *error) {
  *error = !g_initialized ? SOFTPHONE_ERROR_LIB_INIT
           : g_accounts.count((Account *)account) ? SOFTPHONE_ERROR_NONE : SOFTPHONE_ERROR_INVALID_ARG;
  return *error ? nullptr : (Account *)account;
}

// live: the call must be placed or received, and not ended.
Call *findCall(void *call, int *error, bool live) {
  *error = !g_initialized ? SOFTPHONE_ERROR_LIB_INIT
           : g_calls.count((Call *)call) ? SOFTPHONE_ERROR_NONE : SOFTPHONE_ERROR_INVALID_ARG;
  Call *c = *error ? nullptr : (Call *)call;
  if (c && (c->ended || (live && !c->lcall))) *error = SOFTPHONE_ERROR_CALL_INACTIVE;
  return c;
}

std::string sipUri(const char *server) {
  std::string s = server;
  return s.empty() || s.compare(0, 4, "sip:") == 0 || s.compare(0, 5, "sips:") == 0 ? s : "sip:" + s;
}

std::string address(const struct sockaddr_storage &addr, socklen_t len) {
  char host[NI_MAXHOST], port[NI_MAXSERV];
  if (len == 0 || getnameinfo((const struct sockaddr *)&addr, len, host, sizeof host, port, sizeof port,
                              NI_NUMERICHOST | NI_NUMERICSERV) != 0)
    return "";
  return std::string(host) + ":" + port;
}

void setTransports(LinphoneCore *lc, bool tls) {
  LinphoneTransports *t = linphone_factory_create_transports(linphone_factory_get());
  linphone_transports_set_udp_port(t, -1);
  linphone_transports_set_tcp_port(t, 0);
  linphone_transports_set_tls_port(t, tls ? -1 : 0);
  linphone_core_set_transports(lc, t);
  linphone_transports_unref(t);
}

// Applies the library-wide settings (Opus, sound devices, audio on or off) to one core.
void applyLibrarySettings(LinphoneCore *lc) {
  LinphonePayloadType *opus = linphone_core_get_payload_type(lc, "opus", 48000, 2);
  if (opus) {
    linphone_payload_type_enable(opus, g_opus);
    linphone_payload_type_unref(opus);
  }
  linphone_core_set_use_files(lc, !g_audioEnabled);
  if (!g_inputId.empty()) linphone_core_set_capture_device(lc, g_inputId.c_str());
  if (!g_outputId.empty()) linphone_core_set_playback_device(lc, g_outputId.c_str());
}

void onCallState(LinphoneCore *, LinphoneCall *, LinphoneCallState, const char *);
void onRegistration(LinphoneCore *, LinphoneAccount *, LinphoneRegistrationState, const char *);
void onStats(LinphoneCore *, LinphoneCall *, const LinphoneCallStats *);

LinphoneCore *newCore(Account *a) {
  LinphoneFactory *f = linphone_factory_get();
  LinphoneCore *lc = linphone_factory_create_core_3(f, NULL, NULL, NULL);
  LinphoneConfig *cfg = linphone_core_get_config(lc);
  linphone_config_set_string(cfg, "storage", "uri", "null");
  linphone_config_set_string(cfg, "storage", "call_logs_db_uri", "null");
  linphone_config_set_string(cfg, "storage", "zrtp_secrets_db_uri", "null");
  linphone_config_set_int(cfg, "video", "automatically_initiate", 0);
  linphone_config_set_int(cfg, "video", "automatically_accept", 0);
  linphone_config_set_int(cfg, "video", "capture", 0);
  linphone_config_set_int(cfg, "video", "display", 0);
  linphone_config_set_int(cfg, "sip", "use_ipv6", 0);
  linphone_core_enable_ipv6(lc, FALSE);
  linphone_core_enable_auto_send_ringing(lc, FALSE);
  linphone_core_enable_echo_cancellation(lc, FALSE);
  linphone_core_set_audio_port(lc, -1);
  linphone_core_set_video_port(lc, -1);
  if (!g_userAgent.empty()) linphone_core_set_user_agent(lc, g_userAgent.c_str(), NULL);
  setTransports(lc, a && a->config.transportConfig.sipTLS);
  linphone_core_set_user_data(lc, a);
  LinphoneCoreCbs *cbs = linphone_factory_create_core_cbs(f);
  linphone_core_cbs_set_call_state_changed(cbs, onCallState);
  linphone_core_cbs_set_account_registration_state_changed(cbs, onRegistration);
  linphone_core_cbs_set_call_stats_updated(cbs, onStats);
  linphone_core_add_callbacks(lc, cbs);
  linphone_core_cbs_unref(cbs);
  linphone_core_start(lc);
  applyLibrarySettings(lc);
  return lc;
}

// Gives the account params the NAT policy of the account's TURN config, else of the STUN list (with ICE:
// liblinphone asks a STUN server during calls only through ICE).
void setNatPolicy(Account *a, LinphoneAccountParams *p) {
  LinphoneNatPolicy *policy = linphone_core_create_nat_policy(a->lc);
  const AccountTurnConfig &turn = a->config.turnConfig;
  if (turn.turnServer[0]) {
    linphone_nat_policy_set_stun_server(policy, turn.turnServer);
    linphone_nat_policy_set_stun_server_username(policy, turn.turnUserName);
    linphone_nat_policy_enable_stun(policy, TRUE);
    linphone_nat_policy_enable_ice(policy, TRUE);
    linphone_nat_policy_enable_turn(policy, TRUE);
    linphone_nat_policy_enable_tls_turn_transport(policy, turn.turnTLS);
  } else if (!g_stunServers.empty()) {
    linphone_nat_policy_set_stun_server(policy, g_stunServers.front().c_str());
    linphone_nat_policy_enable_stun(policy, TRUE);
    linphone_nat_policy_enable_ice(policy, TRUE);
  }
  linphone_account_params_set_nat_policy(p, policy);
  linphone_nat_policy_unref(policy);
}

void addAuth(LinphoneCore *lc, const char *user, const char *password) {
  if (!user[0]) return;
  LinphoneAuthInfo *auth = linphone_factory_create_auth_info(linphone_factory_get(), user, NULL, password, NULL, NULL, NULL);
  linphone_core_add_auth_info(lc, auth);
  linphone_auth_info_unref(auth);
}

// Sets the account's config on its core and account (creating the account the first time).
void applyConfig(Account *a) {
  const AccountConfig &c = a->config;
  LinphoneFactory *f = linphone_factory_get();
  setTransports(a->lc, c.transportConfig.sipTLS);
  linphone_core_set_media_encryption(a->lc, c.mediaConfig.srtpOption == SRTP_OFF ? LinphoneMediaEncryptionNone
                                                                                 : LinphoneMediaEncryptionSRTP);
  linphone_core_set_media_encryption_mandatory(a->lc, c.mediaConfig.srtpOption == SRTP_MANDATORY);
  linphone_config_set_int(linphone_core_get_config(a->lc), "rtp", "rtcp_mux", c.mediaConfig.rtcpMux);
  linphone_core_clear_all_auth_info(a->lc);
  addAuth(a->lc, c.accountUserName, c.accountUserPassword);
  addAuth(a->lc, c.turnConfig.turnUserName, c.turnConfig.turnUserPassword);

  LinphoneAccountParams *p = a->acc ? linphone_account_params_clone(linphone_account_get_params(a->acc))
                                    : linphone_core_create_account_params(a->lc);
  std::string domain = sipUri(c.registrarServer[0] ? c.registrarServer : c.proxyServer[0] ? c.proxyServer : "localhost");
  LinphoneAddress *identity = linphone_factory_create_address(f, domain.c_str());
  if (identity) {
    linphone_address_set_username(identity, c.accountUserName);
    linphone_address_clean(identity);
    linphone_account_params_set_identity_address(p, identity);
    linphone_address_unref(identity);
  }
  std::string server = sipUri(c.proxyServer[0] ? c.proxyServer : c.registrarServer);
  if (!server.empty() && c.transportConfig.sipTLS) server += ";transport=tls";
  LinphoneAddress *serverAddress = server.empty() ? NULL : linphone_factory_create_address(f, server.c_str());
  linphone_account_params_set_server_address(p, serverAddress);
  if (serverAddress) linphone_address_unref(serverAddress);
  linphone_account_params_set_outbound_proxy_enabled(p, c.proxyServer[0] != 0);
  linphone_account_params_set_register_enabled(p, c.registrarServer[0] != 0);
  linphone_account_params_set_contact_uri_parameters(p, c.sipConfig.contactUriParms[0] ? c.sipConfig.contactUriParms : NULL);
  linphone_account_params_set_contact_parameters(p, c.sipConfig.contactHeaderParms[0] ? c.sipConfig.contactHeaderParms : NULL);
  setNatPolicy(a, p);
  if (a->acc) {
    linphone_account_set_params(a->acc, p);
  } else {
    a->acc = linphone_core_create_account(a->lc, p);
    linphone_core_add_account(a->lc, a->acc);
    linphone_core_set_default_account(a->lc, a->acc);
  }
  linphone_account_params_unref(p);
}

void refreshNatPolicies() {
  for (Account *a : g_accounts) {
    LinphoneAccountParams *p = linphone_account_params_clone(linphone_account_get_params(a->acc));
    setNatPolicy(a, p);
    linphone_account_set_params(a->acc, p);
    linphone_account_params_unref(p);
  }
}

void enableRegister(Account *a, bool enable) {
  LinphoneAccountParams *p = linphone_account_params_clone(linphone_account_get_params(a->acc));
  linphone_account_params_set_register_enabled(p, enable);
  linphone_account_set_params(a->acc, p);
  linphone_account_params_unref(p);
}

void finishIpChange(Account *a) {
  if (g_ipChangePending.erase(a) && g_ipChangePending.empty())
    notify([](SoftphoneCallbacks *cb) { cb->ipChangeCompletedCB(g_context); });
}

void onRegistration(LinphoneCore *lc, LinphoneAccount *acc, LinphoneRegistrationState state, const char *) {
  Account *a = (Account *)linphone_core_get_user_data(lc);
  if (!a) return;
  bool active = state == LinphoneRegistrationOk;
  int code = 200;
  if (state == LinphoneRegistrationFailed)
    code = linphone_error_info_get_protocol_code(linphone_account_get_error_info(acc));
  else if (state != LinphoneRegistrationOk && state != LinphoneRegistrationCleared)
    return;
  notify([&](SoftphoneCallbacks *cb) { cb->registrationStateCB(a, active, code, g_context); });
  if (state != LinphoneRegistrationCleared) finishIpChange(a);
}

CallState callState(LinphoneCallState state, CallState current) {
  switch (state) {
  case LinphoneCallStateOutgoingInit:
  case LinphoneCallStateOutgoingProgress: return INV_STATE_CALLING;
  case LinphoneCallStateIncomingReceived: return INV_STATE_INCOMING;
  case LinphoneCallStateOutgoingRinging:
  case LinphoneCallStateOutgoingEarlyMedia:
  case LinphoneCallStateIncomingEarlyMedia: return INV_STATE_EARLY;
  case LinphoneCallStateConnected: return INV_STATE_CONNECTING;
  case LinphoneCallStateStreamsRunning: return INV_STATE_CONFIRMED;
  case LinphoneCallStateEnd:
  case LinphoneCallStateError:
  case LinphoneCallStateReleased: return INV_STATE_DISCONNECTED;
  default: return current;
  }
}

// Without a reason, the phrase of the 180, 183 and 2xx codes that the library sends or gets.
void setStatus(Call *c, int code, const char *reason = nullptr) {
  c->info.lastStatusCode = code;
  copy(c->info.lastReason, reason ? reason : code == 180 ? "Ringing" : code == 183 ? "Session Progress" : "OK");
}

// Reads what liblinphone knows of the call into c->info.
void readInfo(Call *c) {
  LinphoneCall *lcall = c->lcall;
  char *remote = linphone_address_as_string(linphone_call_get_remote_address(lcall));
  copy(c->info.remoteUri, remote);
  bctbx_free(remote);
  copy(c->info.remoteContact, linphone_call_get_remote_contact(lcall));
  copy(c->info.sipCallId, linphone_call_log_get_call_id(linphone_call_get_call_log(lcall)));
  const LinphoneErrorInfo *ei = linphone_call_get_error_info(lcall);
  if (ei && linphone_error_info_get_protocol_code(ei) > 0)
    setStatus(c, linphone_error_info_get_protocol_code(ei), linphone_error_info_get_phrase(ei));
}

StreamInfo streamInfo(LinphoneCall *lcall) {
  StreamInfo si = {};
  const LinphonePayloadType *pt = linphone_call_params_get_used_audio_payload_type(linphone_call_get_current_params(lcall));
  if (pt) {
    copy(si.codecName, linphone_payload_type_get_mime_type(pt));
    si.clockRate = linphone_payload_type_get_clock_rate(pt);
  }
  RtpTransport *t = linphone_call_get_meta_rtp_transport(lcall, 0);
  if (t && t->session) {
    copy(si.remoteRtpAddress, address(t->session->rtp.gs.rem_addr, t->session->rtp.gs.rem_addrlen).c_str());
    copy(si.remoteRtcpAddress, address(t->session->rtcp.gs.rem_addr, t->session->rtcp.gs.rem_addrlen).c_str());
  }
  return si;
}

Call *newCall(Account *a) {
  Call *c = new Call();
  c->account = a;
  c->info.account = a;
  c->severity = TRUNK_QUALITY_ALARM_SEVERITY_UNKNOWN;
  g_calls.insert(c);
  return c;
}

// Drops the liblinphone call of a handle; the handle stays until destroyCall.
void detach(Call *c) {
  if (!c->lcall) return;
  readInfo(c);
  linphone_call_set_user_data(c->lcall, NULL);
  linphone_call_unref(c->lcall);
  c->lcall = NULL;
  c->ended = true;
  c->info.callState = INV_STATE_DISCONNECTED;
}

void onCallState(LinphoneCore *lc, LinphoneCall *lcall, LinphoneCallState state, const char *) {
  Account *a = (Account *)linphone_core_get_user_data(lc);
  Call *c = (Call *)linphone_call_get_user_data(lcall);
  if (!c) {
    if (!a || state == LinphoneCallStateReleased) return;
    c = g_placing && state == LinphoneCallStateOutgoingInit ? g_placing : newCall(a);
    c->lcall = linphone_call_ref(lcall);
    linphone_call_set_user_data(lcall, c);
    if (state == LinphoneCallStateIncomingReceived) {
      c->info.callState = INV_STATE_INCOMING;
      readInfo(c);
      notify([&](SoftphoneCallbacks *cb) { cb->incomingCallCB(a, c, g_context); });
      return;
    }
  }
  if (state == LinphoneCallStateOutgoingRinging) setStatus(c, 180);
  if (state == LinphoneCallStateOutgoingEarlyMedia) setStatus(c, 183);
  if (state == LinphoneCallStateConnected && c->info.lastStatusCode < 200) setStatus(c, 200);
  if (state == LinphoneCallStateEnd || state == LinphoneCallStateError) c->ended = true;
  readInfo(c);
  CallState s = callState(state, c->info.callState);
  if (s != c->info.callState) {
    c->info.callState = s;
    notify([&](SoftphoneCallbacks *cb) { cb->callStateCB(c, s, g_context); });
    if (!g_calls.count(c)) return;
  }
  if (state == LinphoneCallStateStreamsRunning && !c->streamReported && c->lcall) {
    c->streamReported = true;
    StreamInfo si = streamInfo(lcall);
    notify([&](SoftphoneCallbacks *cb) { cb->streamCreatedCB(c, si, g_context); });
  }
  if (state == LinphoneCallStateReleased && g_calls.count(c)) detach(c);
}

// The one rule from liblinphone's quality rating (0 to 5, negative while it has none) to a severity.
softphone_trunk_quality_alarm_severity severity(float quality) {
  if (quality < 0) return TRUNK_QUALITY_ALARM_SEVERITY_UNKNOWN;
  if (quality >= 3) return TRUNK_QUALITY_ALARM_SEVERITY_GREEN;
  return quality >= 2 ? TRUNK_QUALITY_ALARM_SEVERITY_AMBER : TRUNK_QUALITY_ALARM_SEVERITY_RED;
}

void onStats(LinphoneCore *, LinphoneCall *lcall, const LinphoneCallStats *) {
  Call *c = (Call *)linphone_call_get_user_data(lcall);
  if (!c) return;
  softphone_trunk_quality_alarm_severity s = severity(linphone_call_get_current_quality(lcall));
  if (s == c->severity) return;
  c->severity = s;
  notify([&](SoftphoneCallbacks *cb) { cb->trunkQualityAlarmCB(c, TRUNK_QUALITY_ALARM_TYPE_STATS, s, g_context); });
}

void destroyCallHandle(Call *c) {
  if (c->lcall && !c->ended) linphone_call_terminate(c->lcall);
  if (g_calls.count(c) == 0) return; // destroyed again from a callback of the terminate
  detach(c);
  if (g_placing == c) g_placing = nullptr;
  g_calls.erase(c);
  delete c;
}

void destroyAccountHandle(Account *a) {
  linphone_core_terminate_all_calls(a->lc);
  enableRegister(a, false);
  for (int i = 0; i < 200 && linphone_account_get_state(a->acc) != LinphoneRegistrationCleared &&
                  linphone_account_get_state(a->acc) != LinphoneRegistrationNone &&
                  linphone_account_get_state(a->acc) != LinphoneRegistrationFailed; i++) {
    linphone_core_iterate(a->lc);
    std::this_thread::sleep_for(std::chrono::milliseconds(10));
  }
  for (Call *c : g_calls)
    if (c->account == a) {
      detach(c);
      c->account = nullptr;
    }
  g_accounts.erase(a);
  finishIpChange(a); // an IP change waits no more for this account
  linphone_core_set_user_data(a->lc, NULL);
  linphone_core_stop(a->lc);
  linphone_core_unref(a->lc);
  delete a;
}

// Fills g_devices from what liblinphone sees; a device's name is its id.
void listDevices() {
  g_devices.clear();
  bctbx_list_t *devices = linphone_core_get_extended_audio_devices(g_deviceCore);
  for (bctbx_list_t *it = devices; it; it = it->next) {
    LinphoneAudioDevice *d = (LinphoneAudioDevice *)it->data;
    AudioDevice ad = {};
    ad.index = (int)g_devices.size();
    copy(ad.name, linphone_audio_device_get_id(d));
    ad.inputChannels = linphone_audio_device_has_capability(d, LinphoneAudioDeviceCapabilityRecord) ? 1 : 0;
    ad.outputChannels = linphone_audio_device_has_capability(d, LinphoneAudioDeviceCapabilityPlay) ? 1 : 0;
    g_devices.push_back(ad);
  }
  bctbx_list_free(devices);
}

int deviceIndex(const char *id) {
  for (const AudioDevice &d : g_devices)
    if (id && strcmp(d.name, id) == 0) return d.index;
  return -1;
}

// Turns the sound devices off or on in every core; a re-INVITE restarts the running calls' streams
// without or with them.
int setAudio(bool enabled) {
  Lock l(g_lock);
  if (!g_initialized) return SOFTPHONE_ERROR_LIB_INIT;
  g_audioEnabled = enabled;
  for (Account *a : g_accounts) applyLibrarySettings(a->lc);
  for (Call *c : g_calls)
    if (c->lcall && linphone_call_get_state(c->lcall) == LinphoneCallStateStreamsRunning) linphone_call_update(c->lcall, NULL);
  return SOFTPHONE_ERROR_NONE;
}

int level(void *call, int *error, float (*volume)(const LinphoneCall *)) {
  Lock l(g_lock);
  int e;
  Call *c = findCall(call, &e, true);
  if (error) *error = e;
  return e ? 0 : (int)lround(volume(c->lcall));
}

} // namespace

extern "C" JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *) {
  g_vm = vm;
  return JNI_VERSION_1_6;
}

void setCallbacks(SoftphoneCallbacks *cb) {
  Lock l(g_lock);
  g_cb = cb;
}

const char *getReleaseId() {
  static const std::string id = std::string("softphone stand-in 1.0 on liblinphone ") + linphone_core_get_version();
  return id.c_str();
}

int initLibrary(jobject appContext, const char *remoteLoggingUri, LoggingOptions *logOptions,
                const char *clientId, const char *userAgent, jobject userDataContext) {
  Lock l(g_lock);
  JNIEnv *env = nullptr;
  if (g_initialized || !g_vm || g_vm->GetEnv((void **)&env, JNI_VERSION_1_6) != JNI_OK) return SOFTPHONE_ERROR_LIB_INIT;
  g_context = userDataContext ? env->NewGlobalRef(userDataContext) : nullptr;
  g_logOptions = logOptions ? *logOptions : LoggingOptions{LOG_LEVEL_STANDARD, false};
  g_userAgent = userAgent ? userAgent : "";
  LinphoneLoggingService *log = linphone_logging_service_get();
  static LinphoneLoggingServiceCbs *logCbs = nullptr;
  if (!logCbs) {
    logCbs = linphone_factory_create_logging_service_cbs(linphone_factory_get());
    linphone_logging_service_cbs_set_log_message_written(logCbs, onLog);
    linphone_logging_service_add_callbacks(log, logCbs);
  }
  linphone_logging_service_set_log_level_mask(log, LinphoneLogLevelMessage | LinphoneLogLevelWarning |
      LinphoneLogLevelError | LinphoneLogLevelFatal |
      (g_logOptions.logLevel == LOG_LEVEL_VERBOSE ? LinphoneLogLevelDebug | LinphoneLogLevelTrace : 0));
  g_running = true;
  logLine(std::string("softphone: initLibrary, ") + getReleaseId() + ", user agent '" + g_userAgent +
          "', client id '" + (clientId ? clientId : "") + "', remote logging '" +
          (remoteLoggingUri ? remoteLoggingUri : "") + "' (not served here)");
  g_deviceCore = newCore(nullptr);
  g_initialized = true;
  g_thread = new std::thread(loop);
  return SOFTPHONE_ERROR_NONE;
}

void shutDownLibrary() {
  {
    Lock l(g_lock);
    if (!g_initialized) return;
    while (!g_calls.empty()) destroyCallHandle(*g_calls.begin());
    while (!g_accounts.empty()) destroyAccountHandle(*g_accounts.begin());
    linphone_core_stop(g_deviceCore);
    linphone_core_unref(g_deviceCore);
    g_deviceCore = nullptr;
    logLine("softphone: shutDownLibrary");
    g_running = false;
  }
  if (g_thread->get_id() == std::this_thread::get_id()) g_thread->detach(); else g_thread->join();
  delete g_thread;
  Lock l(g_lock);
  flushLog();
  g_initialized = false;
  JNIEnv *env = nullptr;
  if (g_context && g_vm->GetEnv((void **)&env, JNI_VERSION_1_6) == JNI_OK) env->DeleteGlobalRef(g_context);
  g_context = nullptr;
  g_stunServers.clear();
  g_ipChangePending.clear();
  g_inputId.clear();
  g_outputId.clear();
  g_audioEnabled = true;
  g_opus = true;
}

int addStunServer(const char *stunServer) {
  Lock l(g_lock);
  if (!g_initialized) return SOFTPHONE_ERROR_LIB_INIT;
  if (!stunServer || !stunServer[0]) return SOFTPHONE_ERROR_INVALID_ARG;
  g_stunServers.push_back(stunServer);
  refreshNatPolicies();
  return SOFTPHONE_ERROR_NONE;
}

int clearStunServers() {
  Lock l(g_lock);
  if (!g_initialized) return SOFTPHONE_ERROR_LIB_INIT;
  g_stunServers.clear();
  refreshNatPolicies();
  return SOFTPHONE_ERROR_NONE;
}

static bool validConfig(const AccountConfig *config) {
  return config && config->accountUserName[0];
}

void *createAccount(AccountConfig *accountConfig, int *error) {
  Lock l(g_lock);
  int e = !g_initialized ? SOFTPHONE_ERROR_LIB_INIT
          : !validConfig(accountConfig) ? SOFTPHONE_ERROR_INVALID_ARG : SOFTPHONE_ERROR_NONE;
  if (error) *error = e;
  if (e) return nullptr;
  Account *a = new Account();
  a->config = *accountConfig;
  g_accounts.insert(a);
  a->lc = newCore(a);
  applyConfig(a);
  return a;
}

int modifyAccount(void *account, AccountConfig *accountConfig) {
  Lock l(g_lock);
  int e;
  Account *a = findAccount(account, &e);
  if (e) return e;
  if (!validConfig(accountConfig)) return SOFTPHONE_ERROR_INVALID_ARG;
  a->config = *accountConfig;
  applyConfig(a);
  return SOFTPHONE_ERROR_NONE;
}

int setRegistration(void *account, bool renew) {
  Lock l(g_lock);
  int e;
  Account *a = findAccount(account, &e);
  if (e) return e;
  if (renew && linphone_account_params_get_register_enabled(linphone_account_get_params(a->acc)))
    linphone_account_refresh_register(a->acc);
  else
    enableRegister(a, renew);
  if (!renew) finishIpChange(a); // an IP change waits no more for this account
  return SOFTPHONE_ERROR_NONE;
}

int destroyAccount(void *account) {
  Lock l(g_lock);
  int e;
  Account *a = findAccount(account, &e);
  if (!e) destroyAccountHandle(a);
  return e;
}

void *createCall(void *account, int *error) {
  Lock l(g_lock);
  int e;
  Account *a = findAccount(account, &e);
  if (error) *error = e;
  return e ? nullptr : newCall(a);
}

int addHeader(void *call, const char *name, const char *value) {
  Lock l(g_lock);
  int e;
  Call *c = findCall(call, &e, false);
  if (e) return e;
  if (!name || !name[0]) return SOFTPHONE_ERROR_INVALID_ARG;
  c->headers.push_back(std::make_pair(name, value ? value : ""));
  return SOFTPHONE_ERROR_NONE;
}

int clearHeaders(void *call) {
  Lock l(g_lock);
  int e;
  Call *c = findCall(call, &e, false);
  if (!e) c->headers.clear();
  return e;
}

int makeCall(void *call, const char *sipDestination) {
  Lock l(g_lock);
  int e;
  Call *c = findCall(call, &e, false);
  if (e) return e;
  if (!c->account) return SOFTPHONE_ERROR_CALL_INACTIVE;
  LinphoneCore *lc = c->account->lc;
  LinphoneAddress *to = sipDestination && !c->lcall ? linphone_core_interpret_url(lc, sipDestination) : NULL;
  if (!to) return SOFTPHONE_ERROR_INVALID_ARG;
  LinphoneCallParams *params = linphone_core_create_call_params(lc, NULL);
  linphone_call_params_enable_video(params, FALSE);
  for (const auto &h : c->headers) linphone_call_params_add_custom_header(params, h.first.c_str(), h.second.c_str());
  g_placing = c;
  LinphoneCall *lcall = linphone_core_invite_address_with_params(lc, to, params);
  g_placing = nullptr;
  linphone_call_params_unref(params);
  linphone_address_unref(to);
  return lcall ? SOFTPHONE_ERROR_NONE : SOFTPHONE_ERROR_INVALID_ARG;
}

int answerCall(void *call, int code) {
  Lock l(g_lock);
  int e;
  Call *c = findCall(call, &e, true);
  if (e == SOFTPHONE_ERROR_LIB_INIT || e == SOFTPHONE_ERROR_INVALID_ARG) return e;
  if (code != 180 && code != 183 && (code < 200 || code > 699)) return SOFTPHONE_ERROR_INVALID_ARG;
  LinphoneCallState state = e ? LinphoneCallStateEnd : linphone_call_get_state(c->lcall);
  if (state != LinphoneCallStateIncomingReceived && state != LinphoneCallStateIncomingEarlyMedia)
    return SOFTPHONE_ERROR_CALL_INACTIVE;
  if (code < 300) setStatus(c, code);
  if (code == 180) {
    linphone_call_notify_ringing(c->lcall);
  } else if (code == 183) {
    linphone_call_accept_early_media(c->lcall);
  } else if (code < 300) {
    linphone_call_accept(c->lcall);
  } else {
    LinphoneErrorInfo *ei = linphone_factory_create_error_info(linphone_factory_get());
    linphone_error_info_set(ei, "SIP", linphone_error_code_to_reason(code), code, NULL, NULL);
    linphone_call_decline_with_error_info(c->lcall, ei);
    linphone_error_info_unref(ei);
  }
  return SOFTPHONE_ERROR_NONE;
}

int getLastRxLevel(void *call, int *error) {
  return level(call, error, linphone_call_get_play_volume);
}

int getLastTxLevel(void *call, int *error) {
  return level(call, error, linphone_call_get_record_volume);
}

CallStats getCallStats(void *call, int *error) {
  Lock l(g_lock);
  CallStats s = {};
  int e;
  Call *c = findCall(call, &e, true);
  if (error) *error = e;
  RtpTransport *t = e ? NULL : linphone_call_get_meta_rtp_transport(c->lcall, 0);
  if (t && t->session) {
    const rtp_stats_t *rtp = rtp_session_get_stats(t->session);
    s.down_packet_count = (unsigned int)rtp->packet_recv;
    s.up_packet_count = (unsigned int)rtp->packet_sent;
    s.down_packet_loss_count = rtp->cum_packet_loss > 0 ? (unsigned int)rtp->cum_packet_loss : 0;
    s.up_packet_loss_count = rtp_session_get_cum_loss(t->session) > 0 ? rtp_session_get_cum_loss(t->session) : 0;
  }
  LinphoneCallStats *stats = e ? NULL : linphone_call_get_audio_stats(c->lcall);
  if (stats) {
    s.down_jitter = (unsigned int)lround(linphone_call_stats_get_sender_interarrival_jitter(stats) * 1000);
    s.up_jitter = (unsigned int)lround(linphone_call_stats_get_receiver_interarrival_jitter(stats) * 1000);
    s.rtt = (unsigned int)lround(linphone_call_stats_get_round_trip_delay(stats) * 1000);
    linphone_call_stats_unref(stats);
  }
  return s;
}

int hangUpCall(void *call) {
  Lock l(g_lock);
  int e;
  Call *c = findCall(call, &e, true);
  if (!e) linphone_call_terminate(c->lcall);
  return e;
}

int hangUpAllCalls() {
  Lock l(g_lock);
  if (!g_initialized) return SOFTPHONE_ERROR_LIB_INIT;
  std::vector<Account *> accounts(g_accounts.begin(), g_accounts.end());
  for (Account *a : accounts)
    if (g_accounts.count(a)) linphone_core_terminate_all_calls(a->lc);
  return SOFTPHONE_ERROR_NONE;
}

int transferCall(void *call, const char *sipDestination) {
  Lock l(g_lock);
  int e;
  Call *c = findCall(call, &e, true);
  if (e) return e;
  LinphoneAddress *to = sipDestination ? linphone_core_interpret_url(c->account->lc, sipDestination) : NULL;
  if (!to) return SOFTPHONE_ERROR_INVALID_ARG;
  int r = linphone_call_transfer_to(c->lcall, to);
  linphone_address_unref(to);
  return r == 0 ? SOFTPHONE_ERROR_NONE : SOFTPHONE_ERROR_CALL_INACTIVE;
}

CallInfo getCallInfo(void *call, int *error) {
  Lock l(g_lock);
  int e;
  Call *c = findCall(call, &e, false);
  if (e == SOFTPHONE_ERROR_CALL_INACTIVE) e = SOFTPHONE_ERROR_NONE; // an ended call still tells how it ended
  if (error) *error = e;
  if (!c) return CallInfo();
  if (c->lcall) readInfo(c);
  return c->info;
}

int setMute(void *call, AudioDirection direction, bool mute) {
  Lock l(g_lock);
  int e;
  Call *c = findCall(call, &e, true);
  if (e) return e;
  if (direction < AUDIO_DIRECTION_INPUT || direction > AUDIO_DIRECTION_INPUT_AND_OUTPUT) return SOFTPHONE_ERROR_INVALID_ARG;
  if (direction & AUDIO_DIRECTION_INPUT) linphone_call_set_microphone_muted(c->lcall, mute);
  if (direction & AUDIO_DIRECTION_OUTPUT) linphone_call_set_speaker_muted(c->lcall, mute);
  return SOFTPHONE_ERROR_NONE;
}

int disableAudio() {
  return setAudio(false);
}

int enableAudio() {
  return setAudio(true);
}

bool isAudioEnabled(int *error) {
  Lock l(g_lock);
  if (error) *error = g_initialized ? SOFTPHONE_ERROR_NONE : SOFTPHONE_ERROR_LIB_INIT;
  return g_initialized && g_audioEnabled;
}

int enableOpus(bool enable) {
  Lock l(g_lock);
  if (!g_initialized) return SOFTPHONE_ERROR_LIB_INIT;
  g_opus = enable;
  for (Account *a : g_accounts) applyLibrarySettings(a->lc);
  return SOFTPHONE_ERROR_NONE;
}

int destroyCall(void *call) {
  Lock l(g_lock);
  int e;
  Call *c = findCall(call, &e, false);
  if (c) destroyCallHandle(c);
  return c ? SOFTPHONE_ERROR_NONE : e;
}

int handleIpChange() {
  Lock l(g_lock);
  if (!g_initialized) return SOFTPHONE_ERROR_LIB_INIT;
  for (Account *a : g_accounts)
    if (a->config.ipChangeConfig.hangUpCalls) linphone_core_terminate_all_calls(a->lc);
  for (Account *a : g_accounts) linphone_core_set_network_reachable(a->lc, FALSE);
  g_ipChangePending.clear();
  for (Account *a : g_accounts)
    if (linphone_account_params_get_register_enabled(linphone_account_get_params(a->acc))) g_ipChangePending.insert(a);
  bool waiting = !g_ipChangePending.empty();
  for (Account *a : g_accounts) linphone_core_set_network_reachable(a->lc, TRUE);
  if (!waiting) notify([](SoftphoneCallbacks *cb) { cb->ipChangeCompletedCB(g_context); });
  return SOFTPHONE_ERROR_NONE;
}

ErrorDesc getErrorInfo(int err) {
  static const char *texts[] = {"No error", "The library is not initialized", "Invalid argument",
                                "The call is not active", "Not supported on this platform"};
  ErrorDesc d = {};
  if (err >= SOFTPHONE_ERROR_NONE && err <= SOFTPHONE_ERROR_PLATFORM_NOT_SUPPORTED) {
    d.tier = API;
    copy(d.errorString, texts[err]);
  } else {
    d.tier = INTERNAL;
    snprintf(d.errorString, SOFTPHONE_STRING_SIZE, "Internal error %d", err);
  }
  return d;
}

AudioDevice *getAudioDevices(unsigned int *num) {
  Lock l(g_lock);
  if (g_initialized) listDevices(); else g_devices.clear();
  if (num) *num = (unsigned int)g_devices.size();
  return g_devices.empty() ? nullptr : g_devices.data();
}

int getSelectedAudioDevice(int *audioIn, int *audioOut) {
  Lock l(g_lock);
  if (!g_initialized) return SOFTPHONE_ERROR_LIB_INIT;
  if (!audioIn || !audioOut) return SOFTPHONE_ERROR_INVALID_ARG;
  listDevices();
  *audioIn = deviceIndex(linphone_core_get_capture_device(g_deviceCore));
  *audioOut = deviceIndex(linphone_core_get_playback_device(g_deviceCore));
  return SOFTPHONE_ERROR_NONE;
}

int setSelectedAudioDevice(int audioIn, int audioOut) {
  Lock l(g_lock);
  if (!g_initialized) return SOFTPHONE_ERROR_LIB_INIT;
  listDevices();
  if (audioIn < 0 || audioOut < 0 || audioIn >= (int)g_devices.size() || audioOut >= (int)g_devices.size())
    return SOFTPHONE_ERROR_INVALID_ARG;
  g_inputId = g_devices[audioIn].name;
  g_outputId = g_devices[audioOut].name;
  applyLibrarySettings(g_deviceCore);
  for (Account *a : g_accounts) applyLibrarySettings(a->lc);
  return SOFTPHONE_ERROR_NONE;
}
