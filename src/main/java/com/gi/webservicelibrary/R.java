package com.gi.webservicelibrary;

public final class R
{
    public static final class anim
    {
        public static final int hide_menu=0x7f040014;
        public static final int show_menu=0x7f040015;
    }
    public static final class drawable
    {
        public static final int ic_launcher=0x7f0201ca;
    }
    public static final class id
    {
        public static final int progress_async_task_bar_container=0x7f0d018c;
    }
    public static final class layout
    {
        public static final int progress_async_task=0x7f03005f;
        public static final int progress_async_task_locked=0x7f030060;
    }
    public static final class string
    {
        public static final int dialog_export_image_to_file_mesagge=0x7f070064;
        public static final int dialog_export_image_to_file_title=0x7f070065;
    }
}
