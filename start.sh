#!/usr/bin/env bash
# The start: bash start.sh [ACTIVITY [KEY=VALUE ...]]  (see README "Start")
# Runs the app under Robolectric against the stub server (src/test/java/start/StartApp.kt).
set -euo pipefail
cd "$(dirname "$0")"
activity="${1:-SplashActivity}"
extras=$(IFS=,; echo "${*:2}")
exec mvn -B -q -ntp -Dstyle.color=never test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.redirect=false \
  -Dstart.activity="$activity" -Dstart.extras="$extras" ${START_CONSENT:+-Dstart.consent=$START_CONSENT}
