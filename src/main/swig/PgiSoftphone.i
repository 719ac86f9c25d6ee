/* SWIG interface of the Java binding: the JNI glue is generated from it, the Java side is committed. */
%module(directors="1") PgiSoftphone

%include "enumtypesafe.swg"
%include "typemaps.i"

%{
#include "softphone.h"
%}

%typemap(jtype) jobject "Object"
%typemap(jstype) jobject "Object"
%apply int *OUTPUT { int *error };
%feature("director") SoftphoneCallbacks;

%ignore SOFTPHONE_STRING_SIZE;

%include "softphone.h"
