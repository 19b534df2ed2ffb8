/*
 * Names three severities a log message can have.
 */
package com.synevik.library.utils.logger

internal enum class HcLogMessageType { Debug, Error, Warn }
