package com.velberen.onetag.utils

interface Base64Util
