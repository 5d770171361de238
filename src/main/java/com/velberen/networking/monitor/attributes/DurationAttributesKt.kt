package com.velberen.networking.monitor.attributes
