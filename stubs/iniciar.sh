#!/usr/bin/env bash
# Starts the device stand-in (stubs/DispositivoSerial.java) on a pty made by socat, then the
# program pointed at that pty. Settings: MODELO (simples, peg, sigame, ramal, 3gmax), PORTA (the
# pty's link) and LOG (the stand-in's log of the steps it received).
set -eu
cd "$(dirname "$0")/.."
MODELO="${MODELO:-simples}"
PORTA="${PORTA:-/tmp/softcell/ttySoftCell}"
LOG="${LOG:-/tmp/softcell/dispositivo.log}"
mkdir -p "$(dirname "$PORTA")" "$(dirname "$LOG")"
[ -f target/softcell-1.0.jar ] || mvn -B -q -DskipTests package
socat PTY,link="$PORTA",raw,echo=0 EXEC:"java stubs/DispositivoSerial.java stubs/dispositivo.properties $MODELO $LOG" &
DISPOSITIVO=$!
trap 'kill $DISPOSITIVO 2>/dev/null' EXIT
while [ ! -e "$PORTA" ]; do sleep 0.2; done
java -Dgnu.io.rxtx.SerialPorts="$PORTA" -jar target/softcell-1.0.jar
