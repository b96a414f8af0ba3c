package com.evrivel.ue4;

import static org.junit.Assert.assertEquals;

import com.evrivel.ue4.ProfileUtil.QualityLevel;

import org.junit.Test;

/** The device quality level: the renderer weighs 75%, this machine's CPU (reckoned from ProfileUtil's own reads) 25%. */
public class ProfileUtilTest extends GameTestBase {
	private static QualityLevel level(String renderer, String glVersion)
	{
		ProfileUtil.GPUFamily = renderer;
		ProfileUtil.GLVersion = glVersion;
		return ProfileUtil.getQualityLevel();
	}

	/** The level for a renderer score on this machine: cores and top clock as ProfileUtil reads them. */
	private static QualityLevel expected(int gpuScore)
	{
		int cores = ProfileUtil.getNumberOfCPUCores();
		long mhz = ProfileUtil.getMaxCpuFreq() / 1000L;
		int coreScore = cores >= 16 ? 1000 : cores >= 8 ? 800 : cores >= 4 ? 600 : cores >= 2 ? 100 : cores >= 1 ? 0 : 500;
		int freqScore = mhz >= 2500 ? 1000 : mhz >= 2000 ? 800 : mhz >= 1800 ? 500 : mhz >= 1500 ? 300 : mhz >= 1000 ? 200
				: mhz > 0 ? 0 : 500;
		int total = (int) (gpuScore * 0.75 + coreScore * 0.125 + freqScore * 0.125);
		return total >= 700 ? QualityLevel.HIG : total >= 500 ? QualityLevel.MID : QualityLevel.LOW;
	}

	@Test
	public void qualityLevelFollowsTheRendererRules()
	{
		// The renderer alone decides at the ends: 1000 is HIG and 300 or less LOW whatever the CPU adds (0..250).
		assertEquals(QualityLevel.HIG, level("Adreno (TM) 740", ""));
		assertEquals(QualityLevel.LOW, level("Adreno (TM) 130", ""));
		assertEquals(QualityLevel.LOW, level("Mali-T720", ""));
		// Tegra splits on the GL version: 2.x (or none) 300, 3.x 600.
		assertEquals(QualityLevel.LOW, level("NVIDIA Tegra 3", "OpenGL ES 2.0 14.01002"));
		assertEquals(QualityLevel.LOW, level("NVIDIA Tegra", ""));
		assertEquals(expected(600), level("NVIDIA Tegra X1", "OpenGL ES 3.2 NVIDIA 361.00"));
		// A narrower pattern wins over a broader one; an unknown renderer keeps 500.
		assertEquals(expected(700), level("Adreno (TM) 618", ""));
		assertEquals(expected(400), level("Adreno (TM) 610", ""));
		assertEquals(expected(700), level("PowerVR Rogue GM9446", ""));
		assertEquals(expected(800), level("Mali-G76 MC4", ""));
		assertEquals(expected(500), level("llvmpipe (LLVM 15.0.7, 256 bits)", ""));
	}
}
