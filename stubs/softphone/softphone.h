/*
 * Stand-in for the native softphone library's API: the outside library can't be had here, so this
 * header and softphone.cpp beside it are a small working replacement that hands the SIP and media
 * work to liblinphone. The Java binding is generated from this API by src/main/swig/PgiSoftphone.i.
 */
#ifndef SOFTPHONE_H
#define SOFTPHONE_H

#include <jni.h>

#define SOFTPHONE_STRING_SIZE 256

typedef enum { LOG_LEVEL_STANDARD, LOG_LEVEL_VERBOSE } SoftphoneLoggingLevel;
typedef enum { SRTP_OFF, SRTP_OPTIONAL, SRTP_MANDATORY } SRTPOption;
typedef enum { API, INTERNAL } ErrorTier;
typedef enum {
  INV_STATE_NULL, INV_STATE_CALLING, INV_STATE_INCOMING, INV_STATE_EARLY,
  INV_STATE_CONNECTING, INV_STATE_CONFIRMED, INV_STATE_DISCONNECTED
} CallState;
typedef enum { TRUNK_QUALITY_ALARM_TYPE_STATS } softphone_trunk_quality_alarm_type;
typedef enum {
  TRUNK_QUALITY_ALARM_SEVERITY_GREEN, TRUNK_QUALITY_ALARM_SEVERITY_AMBER,
  TRUNK_QUALITY_ALARM_SEVERITY_RED, TRUNK_QUALITY_ALARM_SEVERITY_UNKNOWN
} softphone_trunk_quality_alarm_severity;

typedef struct {
  void *account;
  char remoteUri[SOFTPHONE_STRING_SIZE];
  char remoteContact[SOFTPHONE_STRING_SIZE];
  char sipCallId[SOFTPHONE_STRING_SIZE];
  int lastStatusCode;
  char lastReason[SOFTPHONE_STRING_SIZE];
  CallState callState;
} CallInfo;

typedef enum {
  AUDIO_DIRECTION_INPUT = 1, AUDIO_DIRECTION_OUTPUT = 2, AUDIO_DIRECTION_INPUT_AND_OUTPUT = 3
} AudioDirection;

typedef struct {
  SoftphoneLoggingLevel logLevel;
  bool logICE; /* false drops the lines of ICE */
} LoggingOptions;

typedef struct {
  char turnServer[SOFTPHONE_STRING_SIZE];
  bool turnTLS;
  char turnUserName[SOFTPHONE_STRING_SIZE];
  char turnUserPassword[SOFTPHONE_STRING_SIZE];
} AccountTurnConfig;

typedef struct {
  bool hangUpCalls; /* handleIpChange ends this account's calls */
} AccountIPChangeConfig;

typedef struct {
  SRTPOption srtpOption;
  bool rtcpMux;
} AccountMediaConfig;

typedef struct {
  bool sipTLS;
} AccountTransportConfig;

typedef struct {
  char contactUriParms[SOFTPHONE_STRING_SIZE];
  char contactHeaderParms[SOFTPHONE_STRING_SIZE];
} AccountSipConfig;

typedef struct {
  char accountUserName[SOFTPHONE_STRING_SIZE];
  char accountUserPassword[SOFTPHONE_STRING_SIZE];
  char proxyServer[SOFTPHONE_STRING_SIZE];     /* host[:port], or a sip: URI */
  char registrarServer[SOFTPHONE_STRING_SIZE]; /* likewise; empty: no registration */
  AccountTransportConfig transportConfig;
  AccountTurnConfig turnConfig;
  AccountMediaConfig mediaConfig;
  AccountIPChangeConfig ipChangeConfig;
  AccountSipConfig sipConfig;
} AccountConfig;

typedef struct {
  char codecName[SOFTPHONE_STRING_SIZE];
  char remoteRtpAddress[SOFTPHONE_STRING_SIZE];  /* host:port */
  char remoteRtcpAddress[SOFTPHONE_STRING_SIZE]; /* host:port */
  int clockRate;                                 /* Hz */
} StreamInfo;

/* down: received by this side, up: sent by it (as the far end reports). */
typedef struct {
  unsigned int down_packet_count;
  unsigned int up_packet_count;
  unsigned int down_packet_loss_count;
  unsigned int up_packet_loss_count;
  unsigned int down_jitter; /* milliseconds */
  unsigned int up_jitter;   /* milliseconds */
  unsigned int rtt;         /* milliseconds, 0 until the first RTCP report */
} CallStats;

#define SOFTPHONE_ERROR_NONE 0
#define SOFTPHONE_ERROR_LIB_INIT 1
#define SOFTPHONE_ERROR_INVALID_ARG 2
#define SOFTPHONE_ERROR_CALL_INACTIVE 3
#define SOFTPHONE_ERROR_PLATFORM_NOT_SUPPORTED 4

typedef struct {
  ErrorTier tier;
  char errorString[SOFTPHONE_STRING_SIZE];
} ErrorDesc;

typedef struct {
  int index;
  char name[SOFTPHONE_STRING_SIZE];
  int inputChannels;  /* 1 when the device records, else 0 */
  int outputChannels; /* 1 when the device plays, else 0 */
} AudioDevice;

/* Every context is the userDataContext given to initLibrary. */
class SoftphoneCallbacks {
public:
  virtual void registrationStateCB(void *account, bool regActive, int regCode, jobject context) {}
  virtual void callStateCB(void *call, CallState cs, jobject context) {}
  virtual void incomingCallCB(void *account, void *newCall, jobject context) {}
  virtual void streamCreatedCB(void *call, StreamInfo si, jobject context) {}
  virtual void loggingCB(const char *message, jobject context) {}
  virtual void ipChangeCompletedCB(jobject context) {}
  virtual void trunkQualityAlarmCB(void *call, softphone_trunk_quality_alarm_type alarm_type,
                                   softphone_trunk_quality_alarm_severity alarm_severity, jobject context) {}
  virtual ~SoftphoneCallbacks() {}
};

void setCallbacks(SoftphoneCallbacks *cb);
const char *getReleaseId();
/* appContext is not used, and remoteLoggingUri and clientId are only logged: there is no remote logging here. */
int initLibrary(jobject appContext, const char *remoteLoggingUri, LoggingOptions *logOptions,
                const char *clientId, const char *userAgent, jobject userDataContext);
int addStunServer(const char *stunServer);
int clearStunServers();
void *createAccount(AccountConfig *accountConfig, int *error);
int modifyAccount(void *account, AccountConfig *accountConfig);
void *createCall(void *account, int *error);
int addHeader(void *call, const char *name, const char *value);
int clearHeaders(void *call);
int makeCall(void *call, const char *sipDestination);
/* 180 rings, 183 early media, 2xx answers, 3xx-6xx rejects. */
int answerCall(void *call, int code);
/* Audio levels in dBm0: received, and sent by the microphone. */
int getLastRxLevel(void *call, int *error);
int getLastTxLevel(void *call, int *error);
CallStats getCallStats(void *call, int *error);
int hangUpCall(void *call);
int hangUpAllCalls();
int transferCall(void *call, const char *sipDestination);
CallInfo getCallInfo(void *call, int *error);
int setMute(void *call, AudioDirection direction, bool mute);
int disableAudio();
bool isAudioEnabled(int *error);
int enableAudio();
int enableOpus(bool enable);
int destroyCall(void *call);
int destroyAccount(void *account);
int setRegistration(void *account, bool renew);
int handleIpChange();
ErrorDesc getErrorInfo(int err);
void shutDownLibrary();
/* The array is the library's, valid until the next call of the three device calls. */
AudioDevice *getAudioDevices(unsigned int *num);
int getSelectedAudioDevice(int *audioIn, int *audioOut);
int setSelectedAudioDevice(int audioIn, int audioOut);

#endif
