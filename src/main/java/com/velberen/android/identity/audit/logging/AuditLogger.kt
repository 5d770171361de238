package com.velberen.android.identity.audit.logging

/** What the SDK's audit logging is handed as: AuditLoggingProvider gives the audit headers of each request. */
interface AuditLogger
