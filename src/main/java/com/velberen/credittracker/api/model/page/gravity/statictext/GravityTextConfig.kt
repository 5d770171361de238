package com.velberen.credittracker.api.model.page.gravity.statictext

@kotlinx.serialization.Serializable
public class GravityTextConfig : GravityConfig() {

    @kotlinx.serialization.Serializable
    public object StaticConfig {
        public enum class AlignType {
            LEFT, CENTER, RIGHT
        }
    }
}
