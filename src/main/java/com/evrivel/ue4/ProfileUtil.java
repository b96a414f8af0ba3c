/*
 * Grades the device into a LOW, MID or HIG rendering tier from three probes: the number of cpu
 * entries under /sys/devices/system/cpu, the highest per-core cpufreq maximum, and the GL renderer
 * and version strings. getQualityLevel runs the probes and maps each result to a score from 0 to
 * 1000. It weights the GPU at three quarters and each CPU figure at one eighth, then compares the
 * sum to fixed thresholds. The public GPUFamily and GLVersion fields, when non-null, replace the
 * live GL queries. A failed probe yields 0 or an empty string, which lands on a neutral default
 * score.
 */
package com.evrivel.ue4;

import android.opengl.GLES20;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Pattern;

public class ProfileUtil {
    /**
     * Top score on each of the three scales, so a device at the top of all three totals 1000.
     */
    private static final int Max_Score = 1000;
    /**
     * Reported when the cpu directory cannot be listed; getQualityLevel then keeps the neutral
     * core score and getMaxCpuFreq reads no cores.
     */
    private static final int Unknown_Core_Num = 0;
    /**
     * When non-null, getGPUFamily returns this instead of querying GL, so scoring does not need a
     * current GL context.
     */
    public static String GPUFamily = null;
    public static  String GLVersion = null;

    /**
     * Tiers in ascending order: a total of 700 or more gives HIG, 500 to 699 gives MID, and
     * anything lower gives LOW.
     */
    public static enum QualityLevel {
        LOW,
        MID,
        HIG;
    }

    public ProfileUtil() {
    }

    public static QualityLevel getQualityLevel() {
        ProfileUtil.QualityLevel level = ProfileUtil.QualityLevel.LOW;
        //前者比后者优先
        int corenum = getNumberOfCPUCores();
        // cpuinfo_max_freq is in kHz, so dividing by 1000 gives MHz; for example 2208000 becomes
        // 2208, which scores 800 below.
        int corefreq = (int)(getMaxCpuFreq() / 1000L);
        String gpufamily = getGPUFamily();
        String glVersion = getGLVersion();
        GameActivity.Log.debug(String.format("corenum:%d,corefreq:%d,gpufamily:%s,glVersion:%s",corenum,corefreq,gpufamily,glVersion));
        // The starting 500 survives only when the probe failed: a count of 0 (unknown) matches no
        // branch, while a real single core scores 0.
        int corenumscore = 500;
        if(corenum >= 16){
            corenumscore = Max_Score;
        } else if(corenum >= 8){
            corenumscore = 800;
        } else if(corenum >= 4){
            corenumscore = 600;
        } else if(corenum >= 2){
            corenumscore = 100;
        } else if(corenum >= 1){
            corenumscore = 0;
        }
        // A frequency of 0 means no cpufreq file could be read, so it keeps the neutral 500; any
        // positive value below 1000 MHz scores 0.
        int corefreqscore = 500;
        if(corefreq >= 2500){
            corefreqscore = Max_Score;
        } else if(corefreq >= 2000){
            corefreqscore = 800;
        } else if(corefreq >= 1800){
            corefreqscore = 500;
        } else if(corefreq >= 1500){
            corefreqscore = 300;
        } else if(corefreq >= 1000){
            corefreqscore = 200;
        } else if(corefreq > 0){
            corefreqscore = 0;
        }
        // Patterns are tried top to bottom and the first hit wins. find() matches anywhere in the
        // string, and several patterns check only one or two digits of the model number, so a
        // pattern's place in the chain decides which models it catches. An empty or unrecognized
        // renderer keeps 500.
        int gpuscore = 500;
        if(Pattern.compile("Adreno \\(TM\\) 1[0-9][0-9]").matcher(gpufamily).find()){
            gpuscore = 0;
        } else if(Pattern.compile("Adreno \\(TM\\) 2[0-9][0-9]").matcher(gpufamily).find()){
            gpuscore = 100;
        } else if(Pattern.compile("Adreno \\(TM\\) 3[0-9][0-9]").matcher(gpufamily).find()){
            gpuscore = 300;
        } else if(Pattern.compile("Adreno \\(TM\\) 4[0-9][0-9]").matcher(gpufamily).find()){
            gpuscore = 300;
        } else if(Pattern.compile("Adreno \\(TM\\) 50[0-9]").matcher(gpufamily).find()){
            gpuscore = 300;
        } else if(Pattern.compile("Adreno \\(TM\\) 51[0-1]").matcher(gpufamily).find()){
            gpuscore = 300;
        } else if(Pattern.compile("Adreno \\(TM\\) 51[2-9]").matcher(gpufamily).find()){
            gpuscore = 400;
        } else if(Pattern.compile("Adreno \\(TM\\) 5[2-3]").matcher(gpufamily).find()){
            gpuscore = 500;
        } else if(Pattern.compile("Adreno \\(TM\\) 5[4-9]").matcher(gpufamily).find()){
            gpuscore = 800;
        } else if(Pattern.compile("Adreno \\(TM\\) 60[0-9]").matcher(gpufamily).find()){
            gpuscore = 400;
        } else if(Pattern.compile("Adreno \\(TM\\) 61[0-1]").matcher(gpufamily).find()){
            gpuscore = 400;
        } else if(Pattern.compile("Adreno \\(TM\\) 61[2-9]").matcher(gpufamily).find()){
            gpuscore = 700;
        } else if(Pattern.compile("Adreno \\(TM\\) 6[0-2]").matcher(gpufamily).find()){
            gpuscore = 700;
        } else if(Pattern.compile("Adreno \\(TM\\) 6[3-9]").matcher(gpufamily).find()){
            gpuscore = 800;
        } else if(Pattern.compile("Adreno \\(TM\\) [7-9][0-2]").matcher(gpufamily).find()){
            gpuscore = 700;
        } else if(Pattern.compile("Adreno \\(TM\\) [7-9][3-9]").matcher(gpufamily).find()){
            gpuscore = Max_Score;
        } else if(Pattern.compile("Mali\\-[2-3]").matcher(gpufamily).find()){
            gpuscore = 0;
        } else if(Pattern.compile("Mali\\-4").matcher(gpufamily).find()){
            gpuscore = 300;
        } else if(Pattern.compile("Mali\\-T6").matcher(gpufamily).find()){
            gpuscore = 300;
        } else if(Pattern.compile("Mali\\-T7").matcher(gpufamily).find()){
            gpuscore = 300;
        } else if(Pattern.compile("Mali\\-T8").matcher(gpufamily).find()){
            gpuscore = 350;
        } else if(Pattern.compile("Mali\\-G5[1-1]").matcher(gpufamily).find()){
            gpuscore = 500;
        } else if(Pattern.compile("Mali\\-G5[2-9]").matcher(gpufamily).find()){
            gpuscore = 700;
        } else if(Pattern.compile("Mali\\-G7[0-1]").matcher(gpufamily).find()){
            gpuscore = 600;
        } else if(Pattern.compile("Mali\\-G7[2-9]").matcher(gpufamily).find()){
            gpuscore = 800;
        } else if(Pattern.compile("^PowerVR Rogue GM94").matcher(gpufamily).find()){
            gpuscore = 700;
        } else if(Pattern.compile("PowerVR").matcher(gpufamily).find()){
            gpuscore = 300;
        } else if(Pattern.compile("NVIDIA Tegra").matcher(gpufamily).find() && Pattern.compile("^OpenGL ES 2\\.").matcher(glVersion).find()){
            gpuscore = 300;
        } else if(Pattern.compile("NVIDIA Tegra").matcher(gpufamily).find() && Pattern.compile("^OpenGL ES 3\\.").matcher(glVersion).find()){
            gpuscore = 600;
        } else if(Pattern.compile("NVIDIA Tegra").matcher(gpufamily).find()){
            gpuscore = 300;
        }

        // The cast truncates. GPU 500, cores 600 and frequency 300 give 375 + 75 + 37.5 = 487.5,
        // stored as 487, which is LOW. GPU 800 with 8 cores at 2208 MHz gives 600 + 100 + 100 =
        // 800, which is HIG.
        int total = (int) (gpuscore * 0.75 + corenumscore * 0.125 + corefreqscore * 0.125);
        GameActivity.Log.debug(String.format("gpuscore:%d,corenumscore:%d,corefreqscore:%s,total:%s",gpuscore,corenumscore,corefreqscore,total));
        if(total >= 700){
            level = ProfileUtil.QualityLevel.HIG;
        } else if(total >= 500){
            level = ProfileUtil.QualityLevel.MID;
        } else {
            level = ProfileUtil.QualityLevel.LOW;
        }

        return level;
    }

    /**
     * On API 10 and below this reports 1 without reading the directory. Otherwise it counts the
     * entries accepted by CPU_FILTER. listFiles returns null when the directory cannot be read,
     * which shows up here as a NullPointerException on files.length; that and a SecurityException
     * both give Unknown_Core_Num.
     */
    public static int getNumberOfCPUCores() {
        int numberOfCores;
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            numberOfCores = 1;
        } else {
            try {
                File dir = new File("/sys/devices/system/cpu/");
                File[] files = dir.listFiles(CPU_FILTER);
                numberOfCores = files.length;
            } catch (SecurityException securityException) {
                securityException.printStackTrace();
                numberOfCores = Unknown_Core_Num;
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
                numberOfCores = Unknown_Core_Num;
            }
        }

        return numberOfCores;
    }

    /**
     * Reads cores 0 to n-1, where n is a fresh core count, and keeps the largest cpuinfo_max_freq
     * in kHz, so cores with different maximums report the fastest one. Unreadable cores count as
     * 0, and with no cores found the result is 0.
     */
    public static long getMaxCpuFreq() {
        int corenum = getNumberOfCPUCores();
        long maxfreq = 0;
        for (int i = 0; i < corenum; i++){
            long temp = getMaxCpuFreqByIndex(i);
            if (maxfreq < temp){
                maxfreq = temp;
            }
        }

        return maxfreq;
    }

    /**
     * Parses the first line of the core's cpuinfo_max_freq file as a long. A missing file or a
     * read error is printed and leaves the result at 0.
     */
    private static long getMaxCpuFreqByIndex(int index) {
        long result = 0;
        FileReader fr = null;
        BufferedReader br = null;

        try {
            fr = new FileReader(String.format("/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq", index));
            br = new BufferedReader(fr);
            String text = br.readLine();
            result = Long.parseLong(text.trim());
        } catch (FileNotFoundException notFoundException) {
            notFoundException.printStackTrace();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        } finally {
            if(fr != null) {
                try {
                    fr.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }

            if(br != null) {
                try {
                    br.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Accepts only entries named "cpu" followed by digits, so entries like
     * "cpufreq" or "cpuidle" are not counted. A bare "cpu" also passes because the loop has
     * nothing to check.
     */
    private static final FileFilter CPU_FILTER = new FileFilter() {
        public boolean accept(File pathname) {
            String path = pathname.getName();
            if(path.startsWith("cpu")) {
                for(int i = 3; i < path.length(); ++i) {
                    if(path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }

                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Returns the override when it is set, otherwise the live GL_RENDERER string. A null result or
     * any exception gives an empty string, so the regex matching in getQualityLevel never receives
     * null. The queried value is not stored in GPUFamily.
     */
    public static String getGPUFamily(){
        String result = "";
        if (GPUFamily != null){
            result = GPUFamily;
        } else {
            String gl_renderer = null;
            try {
                gl_renderer = GLES20.glGetString(GLES20.GL_RENDERER);
            } catch (Exception e){
                e.printStackTrace();
            }
            result = gl_renderer == null?"":gl_renderer;
        }

        return result;
    }

    /**
     * Works the same way for GL_VERSION, with GLVersion as the override; the empty fallback makes
     * the version-based branches in getQualityLevel miss.
     */
    public static String getGLVersion(){
        String result = "";
        if (GLVersion != null){
            result = GLVersion;
        } else {
            String gl_version = null;
            try {
                gl_version = GLES20.glGetString(GLES20.GL_VERSION);
            } catch (Exception e){
                e.printStackTrace();
            }
            result = gl_version == null?"":gl_version;
        }

        return result;
    }
}
