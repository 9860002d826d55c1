/* Stand-in for the native library msaoaidsec (an OAID / security SDK's native part) that
   other.XMApplication loads with System.loadLibrary. It holds no code: loading it is all the app does. */
int msaoaidsec_stand_in;
