// Stand-in for a class of the Welrovex device-print SDK that the source lacks: the outcome of a call to its API (SuccessResult or FailedResult).
package com.welrovex.mobile.android.collector

abstract class ApiResult
